package com.huawei.it.w3m.core.mdm.chipmdm.listener;

/**
 * The result of encrypting or decrypting data with the secure chip: progress, the data, or the error code.
 */
public interface DataCallback {
    void onProgress(int progress);

    void onSuccess(byte[] data, String info);

    void onFailed(int errorCode);
}
