package com.huawei.hwmfoundation.callback;

/**
 * A callback whose operation the user may also cancel.
 */
public interface HwmCancelableCallBack<T> extends HwmCallback<T> {
    void onCancel();
}
