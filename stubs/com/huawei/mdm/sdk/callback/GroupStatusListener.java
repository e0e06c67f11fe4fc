// Stand-in for the secure chip SDK's group-operation listener.
package com.huawei.mdm.sdk.callback;

public interface GroupStatusListener {
    void onSuccess();

    void onFailed(int errorCode);
}
