package com.huawei.hwmconf.presentation.presenter;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;
import com.huawei.hwmsdk.enums.HowlStatus;
import com.huawei.hwmsdk.enums.LowNetWorkType;

/**
 * 设备相关监听: device reports of the engine kept for the meeting screen (poor network means low
 * video bandwidth, so the camera stays as it is when the app goes to the background).
 */
public class DeviceObserver {

    private static final String TAG = DeviceObserver.class.getSimpleName();

    private ConfDeviceNotifyCallback mConfDeviceNotifyCallback = new ConfDeviceNotifyCallback() {
        @Override
        public void onPoorNetworkQualityNotify(LowNetWorkType type) {
            HCLog.info(TAG, " onPoorNetworkQualityNotify type: " + type);
            ConfUIConfig.getInstance().setLowVideoBw(true);
        }

        @Override
        public void onDevicesHowlStatusNotify(HowlStatus status) {
            HCLog.info(TAG, " onDevicesHowlStatusNotify status: " + status);
        }

        @Override
        public void onMicStateChanged(boolean isOpen) {
            HCLog.info(TAG, " onMicStateChanged isOpen: " + isOpen);
        }
    };

    public static DeviceObserver getInstance() {
        return DeviceObserverHolder.instance;
    }

    private DeviceObserver() {
        init();
    }

    public static class DeviceObserverHolder {
        private static DeviceObserver instance = new DeviceObserver();

        private DeviceObserverHolder() {
        }
    }

    private void init() {
        NativeSDK.getDeviceMgrApi().addConfDeviceNotifyCallback(mConfDeviceNotifyCallback);
    }

}
