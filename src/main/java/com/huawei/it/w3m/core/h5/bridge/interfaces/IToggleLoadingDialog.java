package com.huawei.it.w3m.core.h5.bridge.interfaces;

/**
 * A page shows or hides the loading dialog.
 */
public interface IToggleLoadingDialog {
    void toggleLoadingDialog(boolean isShow);
}
