package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Result of a native SDK call.
 */
public interface SdkCallback<T> {
    void onSuccess(T result);

    void onFailed(SDKERR error);
}
