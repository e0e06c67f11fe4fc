package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Result of a native SDK call whose failure carries data of its own.
 */
public interface SdkCallbackWithErrorData<T, E> {
    void onSuccess(T result);

    void onFailed(SDKERR error, E errorData);
}
