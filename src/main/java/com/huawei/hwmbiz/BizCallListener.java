package com.huawei.hwmbiz;

import com.huawei.hwmsdk.callback.simple.PrivateConfCallNotifyCallback;

/**
 * The business SDK's listener for the native SDK's call notifications.
 */
public class BizCallListener extends PrivateConfCallNotifyCallback {
}
