package com.huawei.hwmcommonui.ui.popup.dialog.base;

/**
 * A dialog button; its click listener is the common dialog button listener.
 */
public class DialogButton {
    private DialogButton() {
    }

    public interface OnClickListener extends ButtonParams.OnDialogButtonClick {
    }
}
