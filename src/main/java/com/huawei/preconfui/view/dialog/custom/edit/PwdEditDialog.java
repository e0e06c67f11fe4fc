package com.huawei.preconfui.view.dialog.custom.edit;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * A dialog to type a password (digits) in.
 */
public class PwdEditDialog extends AlertDialog {
    private final EditText input;

    public PwdEditDialog(Context context, String pwd) {
        super(context);
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setText(pwd);
        setView(input);
    }

    public String getInputText() {
        return input.getText().toString();
    }
}
