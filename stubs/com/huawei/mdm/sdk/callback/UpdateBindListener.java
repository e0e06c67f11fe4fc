// Stand-in for the secure chip SDK's listener of a device-binding update.
package com.huawei.mdm.sdk.callback;

public interface UpdateBindListener {
    void onSuccess();

    void onFailed(int errorCode);
}
