package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Answer of an SDK call that succeeds with two values.
 */
public interface SdkCallbackWithTwoSuccessData<T, U> {
    void onSuccess(T first, U second);

    void onFailed(SDKERR error);
}
