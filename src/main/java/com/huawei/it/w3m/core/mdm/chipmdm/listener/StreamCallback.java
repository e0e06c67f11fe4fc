package com.huawei.it.w3m.core.mdm.chipmdm.listener;

import java.io.ByteArrayOutputStream;

/**
 * The result of encrypting or decrypting an attachment with the secure chip.
 */
public interface StreamCallback {
    void onProgress(int progress);

    void onSuccess(ByteArrayOutputStream data, String info);

    void onFailed(int errorCode);
}
