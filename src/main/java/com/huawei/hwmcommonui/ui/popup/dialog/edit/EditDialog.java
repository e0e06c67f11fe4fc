package com.huawei.hwmcommonui.ui.popup.dialog.edit;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;

/**
 * A dialog with one input line; the buttons' listeners read what was typed.
 */
public class EditDialog extends Dialog {
    private final EditText mEditText;

    public EditDialog(Context context) {
        super(context);
        mEditText = new EditText(context);
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getInputText() {
        return mEditText.getText().toString();
    }
}
