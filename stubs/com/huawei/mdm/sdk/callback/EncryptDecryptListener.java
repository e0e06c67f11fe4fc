// Stand-in for the secure chip SDK's listener of an encryption or decryption.
package com.huawei.mdm.sdk.callback;

public interface EncryptDecryptListener {
    void onProgress(int progress);

    void onSuccess(byte[] resultData, String info);

    void onFailed(int errorCode);
}
