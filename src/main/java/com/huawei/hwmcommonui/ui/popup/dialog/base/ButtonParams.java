package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.app.Dialog;
import android.widget.Button;

/**
 * Parameters of a dialog button.
 */
public class ButtonParams {
    private ButtonParams() {
    }

    /**
     * Told that a dialog button was clicked, with the dialog, the button and its index. The other dialog
     * button listeners are this one under other names.
     */
    public interface OnDialogButtonClick {
        void onClick(Dialog dialog, Button button, int which);
    }
}
