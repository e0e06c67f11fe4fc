package com.huawei.hwmbiz;

import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;

/**
 * The business SDK's listener for the native SDK's meeting state notifications.
 */
public class BizConfStateListener extends ConfStateNotifyCallback {
}
