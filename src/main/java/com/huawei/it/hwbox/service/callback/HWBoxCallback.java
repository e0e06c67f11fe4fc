package com.huawei.it.hwbox.service.callback;

import com.huawei.sharedrive.sdk.android.exception.ClientException;

/**
 * Result of a cloud drive service call, delivered on the main thread: onSuccess with the call's result, or onFail
 * with the server's error; onFail answers whether it handled the error itself.
 */
public interface HWBoxCallback<T> {
    void onSuccess(T result);

    boolean onFail(ClientException exception);
}
