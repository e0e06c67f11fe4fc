package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

public interface RemindableSdkCallbackWithErrorData<T, E> extends SdkCallbackWithErrorData<T, E> {
    void onRemind(SDKERR error);
}
