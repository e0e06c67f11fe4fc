// Stand-in for the secure chip SDK's listener of a mail encryption or decryption.
package com.huawei.mdm.sdk.callback;

public interface EmailListener {
    void onProgress(int progress);

    void onSuccess(String data, String info);

    void onFailed(int errorCode);
}
