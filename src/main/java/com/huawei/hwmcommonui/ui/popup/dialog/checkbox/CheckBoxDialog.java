package com.huawei.hwmcommonui.ui.popup.dialog.checkbox;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog with a check box, e.g. "do not ask again", whose state the buttons read.
 */
public class CheckBoxDialog extends Dialog {
    private boolean checked;

    public CheckBoxDialog(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
