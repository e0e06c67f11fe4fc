package com.huawei.hwespace.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.huawei.hwespace.R;

/**
 * A dialog without a title: a message, a cancel button on the left and an action button on the right (its text and
 * colour given); each button does what its listener says (nothing until one is set).
 */
public class ConfirmNoTitleDialog extends Dialog {
    private final TextView leftButton;

    private final TextView rightButton;

    public ConfirmNoTitleDialog(Context context, String message, int rightTextId, int rightColor) {
        super(context);
        setContentView(R.layout.im_confirm_no_title_dialog);
        ((TextView) findViewById(R.id.im_confirm_message)).setText(message);
        leftButton = findViewById(R.id.im_confirm_left);
        rightButton = findViewById(R.id.im_confirm_right);
        rightButton.setText(rightTextId);
        rightButton.setTextColor(rightColor);
    }

    public void setLeftButtonListener(View.OnClickListener listener) {
        leftButton.setOnClickListener(listener);
    }

    public void setRightButtonListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
    }
}
