package com.huawei.it.w3m.core.mdm.chipmdm.listener;

/**
 * The result of encrypting or decrypting a mail with the secure chip: progress, the text, or the error code.
 */
public interface ListCallback {
    void onProgress(int progress);

    void onSuccess(String data, String info);

    void onFailed(int errorCode);
}
