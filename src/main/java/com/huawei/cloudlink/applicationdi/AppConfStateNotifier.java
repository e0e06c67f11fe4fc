package com.huawei.cloudlink.applicationdi;

import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;

/**
 * The app's listener for the native SDK's meeting-state changes.
 */
public class AppConfStateNotifier extends ConfStateNotifyCallback {
}
