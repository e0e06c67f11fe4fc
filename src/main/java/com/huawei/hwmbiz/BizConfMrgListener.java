package com.huawei.hwmbiz;

import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;

/**
 * The business SDK's listener for the native SDK's meeting manager notifications.
 */
public class BizConfMrgListener extends ConfMgrNotifyCallback {
}
