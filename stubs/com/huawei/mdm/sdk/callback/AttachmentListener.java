// Stand-in for the secure chip SDK's listener of an attachment encryption or decryption.
package com.huawei.mdm.sdk.callback;

import java.io.ByteArrayOutputStream;

public interface AttachmentListener {
    void onProgress(int progress);

    void onSuccess(ByteArrayOutputStream data, String info);

    void onFailed(int errorCode);
}
