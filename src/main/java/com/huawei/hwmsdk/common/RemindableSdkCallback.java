package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * A callback that, besides failing, reminds the user of the error (SdkCallbackWrapper calls both).
 */
public interface RemindableSdkCallback<T> extends SdkCallback<T> {
    void onRemind(SDKERR error);
}
