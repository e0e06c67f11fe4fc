package com.huawei.hwmsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmsdk.enums.ClientType;
import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;
import com.huawei.imsdk.HwMClient;
import com.huawei.sdkwrapper.ChatPermissionSdkWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J1 (native half): NativeSDK.init loads the engine's libraries and hands the engine the app's
 * parameters through SdkPreInit.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeSdkInitTest {
    @Test
    public void initLoadsTheEngineWithTheAppsParameters() {
        Application app = RuntimeEnvironment.getApplication();
        // The logger is kept for the process and set once; an earlier test's app set it with its own folder.
        Foundation.setLogger(null);
        NativeSDK.init(app, new AppInfoParam().setAppId("app-1"));

        assertTrue(SdkPreInit.getInstance().isInit());
        assertTrue(HwmNativeEngine.get().isInitialized());
        assertEquals(ClientType.CLIENT_ANDROID, SdkPreInit.getInstance().getClientType());
        assertEquals(FileUtil.getFileDirPath(app), Foundation.getLogger().getLogPath());
        AndroidAppInfoParamPrivate param = ChatPermissionSdkWrapper.getAppInfoParamPrivate();
        assertEquals("app-1", param.getAppId());
        assertEquals("cloudlink-android", param.getCfgClientType());
        assertEquals(FileUtil.getFileDirPath(app), param.getLogFolderPath());
        assertTrue(HwMClient.getInstance().isInitialized());
    }
}
