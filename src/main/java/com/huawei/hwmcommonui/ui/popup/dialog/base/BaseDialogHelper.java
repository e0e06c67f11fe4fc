package com.huawei.hwmcommonui.ui.popup.dialog.base;

/**
 * Helper of the common dialogs; its click listener is the common dialog button listener.
 */
public class BaseDialogHelper {
    private BaseDialogHelper() {
    }

    public interface OnDialogButtonClickListener extends ButtonParams.OnDialogButtonClick {
    }
}
