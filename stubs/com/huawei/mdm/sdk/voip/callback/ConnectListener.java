// Stand-in for the secure chip SDK's secure-voice connection listener.
package com.huawei.mdm.sdk.voip.callback;

public interface ConnectListener {
    void onSuccess();

    void onStatusChanged(int status);

    void onFailed(int errorCode);
}
