package com.huawei.hwmbiz;

import com.huawei.hwmsdk.callback.simple.ConfDeviceNotifyCallback;

/**
 * The business SDK's listener for the native SDK's device notifications.
 */
public class BizConfDeviceListener extends ConfDeviceNotifyCallback {
}
