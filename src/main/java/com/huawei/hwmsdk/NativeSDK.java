package com.huawei.hwmsdk;

import android.app.Application;

import com.huawei.hwmsdk.jni.HwmNativeEngine;
import com.huawei.hwmsdk.jni.IHwmConfCtrl;
import com.huawei.hwmsdk.jni.IHwmConfMgr;
import com.huawei.hwmsdk.jni.IHwmConfShare;
import com.huawei.hwmsdk.jni.IHwmConfState;
import com.huawei.hwmsdk.jni.IHwmDeviceMgr;
import com.huawei.hwmsdk.jni.IHwmLogin;
import com.huawei.hwmsdk.jni.IHwmNetwork;
import com.huawei.hwmsdk.model.param.AppInfoParam;

/**
 * Entry of the native meeting SDK: its start and its APIs.
 */
public class NativeSDK {
    /**
     * Starts the native engine: SdkPreInit loads its libraries and hands it its parameters.
     */
    public static void init(Application application, AppInfoParam appInfoParam) {
        HwmNativeEngine.get().init();
        SdkPreInit.getInstance().sdkPreInit(application, appInfoParam);
    }

    public static IHwmConfMgr getConfMgrApi() {
        return IHwmConfMgr.getInstance();
    }

    public static IHwmConfCtrl getConfCtrlApi() {
        return IHwmConfCtrl.getInstance();
    }

    public static IHwmConfState getConfStateApi() {
        return IHwmConfState.getInstance();
    }

    public static IHwmDeviceMgr getDeviceMgrApi() {
        return IHwmDeviceMgr.getInstance();
    }

    public static IHwmConfShare getConfShareApi() {
        return IHwmConfShare.getInstance();
    }

    public static IHwmLogin getLoginApi() {
        return IHwmLogin.getInstance();
    }

    public static IHwmNetwork getNetworkApi() {
        return IHwmNetwork.getInstance();
    }
}
