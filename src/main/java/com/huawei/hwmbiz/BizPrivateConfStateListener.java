package com.huawei.hwmbiz;

import com.huawei.hwmsdk.callback.simple.PrivateConfStateNotifyCallback;

/**
 * The business SDK's listener for the native SDK's private meeting state notifications.
 */
public class BizPrivateConfStateListener extends PrivateConfStateNotifyCallback {
}
