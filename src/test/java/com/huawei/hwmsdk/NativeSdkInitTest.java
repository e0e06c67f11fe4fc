package com.huawei.hwmsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;
import com.huawei.imsdk.HwMClient;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J1: the app's start initialises the meeting SDK (HWMSdk.init from the Application's onCreate): the native
 * engine gets the app's parameters through SdkPreInit, and the open API is there.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeSdkInitTest {
    @Test
    public void theAppsStartInitialisesTheMeetingSdk() {
        Application app = RuntimeEnvironment.getApplication();

        assertTrue(SdkPreInit.getInstance().isInit());
        assertTrue(HwmNativeEngine.get().isInitialized());
        assertEquals(ClientType.CLIENT_ANDROID, SdkPreInit.getInstance().getClientType());
        AndroidAppInfoParamPrivate param = ChatPermissionSdkWrapper.getAppInfoParamPrivate();
        assertEquals("WeLink", param.getAppId());
        assertEquals("cloudlink-android", param.getCfgClientType());
        assertTrue(HwMClient.getInstance().isInitialized());
        assertEquals("127.0.0.1", HWMSdk.getSdkConfig().getServerAddress());
        assertTrue(HWMSdk.getOpenApi(app) != null);
    }
}
