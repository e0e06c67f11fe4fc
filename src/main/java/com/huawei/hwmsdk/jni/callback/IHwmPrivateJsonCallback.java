package com.huawei.hwmsdk.jni.callback;

/**
 * The native SDK's private notices that come as a command number and a JSON text.
 */
public interface IHwmPrivateJsonCallback {
    void notifyMsgFunPtr(int cmd, String msg);
}
