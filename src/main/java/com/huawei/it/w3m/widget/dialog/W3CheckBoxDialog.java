package com.huawei.it.w3m.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The app's dialog with a check box ("do not ask again") under its text and one or two buttons; a button
 * hands its listener this dialog and whether the box is checked, and leaves closing it to the listener.
 */
public class W3CheckBoxDialog extends TextDialogFrame {
    private static final int BLUE = Color.rgb(46, 107, 230);
    private static final int GRAY = Color.rgb(102, 102, 102);

    public interface OnLeftButtonClickListener {
        void onClick(DialogInterface dialog, boolean isChecked);
    }

    public interface OnRightButtonClickListener {
        void onClick(DialogInterface dialog, boolean isChecked);
    }

    private final CheckBox checkBox;
    private TextView right;

    public W3CheckBoxDialog(Context context) {
        super(context);
        checkBox = new CheckBox(context);
        checkBox.setVisibility(CheckBox.GONE);
        addUnderText(checkBox);
    }

    private TextView button(CharSequence text, OnRightButtonClickListener listener) {
        TextView view = addButton(text, v -> {
            if (listener != null) {
                listener.onClick(this, checkBox.isChecked());
            }
        });
        view.setTextColor(GRAY);
        return view;
    }

    public W3CheckBoxDialog setTitleText(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextView.VISIBLE);
        return this;
    }

    public W3CheckBoxDialog setContentText(CharSequence content) {
        textView.setText(content);
        return this;
    }

    /**
     * Shows the check box with its text, checked or not.
     */
    public W3CheckBoxDialog setCheckBox(CharSequence text, boolean checked) {
        checkBox.setText(text);
        checkBox.setChecked(checked);
        checkBox.setVisibility(CheckBox.VISIBLE);
        return this;
    }

    /**
     * The dialog's only button, in the right button's place.
     */
    public W3CheckBoxDialog setSingleButton(CharSequence text, OnRightButtonClickListener listener) {
        return setRightButton(text, listener);
    }

    public W3CheckBoxDialog setLeftButton(CharSequence text, OnLeftButtonClickListener listener) {
        button(text, listener == null ? null : listener::onClick);
        return this;
    }

    public W3CheckBoxDialog setRightButton(CharSequence text, OnRightButtonClickListener listener) {
        right = button(text, listener);
        return this;
    }

    public W3CheckBoxDialog setRightButtonColor(W3Dialog.RightButtonColor color) {
        right.setTextColor(color == W3Dialog.RightButtonColor.RED ? Color.rgb(230, 60, 60) : BLUE);
        return this;
    }
}
