package com.huawei.hwmcommonui.ui.popup.dialog.checkbox;

import android.app.Dialog;
import android.content.Context;

import com.huawei.commonui.ui.widget.dialog.base.CheckableDialog;

/**
 * Dialog with a check box, e.g. "do not ask again", whose state the buttons read.
 */
public class CheckBoxDialog extends Dialog implements CheckableDialog {
    private boolean checked;

    public CheckBoxDialog(Context context) {
        super(context);
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
