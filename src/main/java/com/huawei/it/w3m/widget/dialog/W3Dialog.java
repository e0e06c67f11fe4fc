package com.huawei.it.w3m.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

/**
 * The app's message dialog: a title, a body and up to three buttons (left, middle, right), each
 * closing the dialog after its listener ran.
 */
public class W3Dialog extends TextDialogFrame {
    public enum LeftButtonColor { GUIDE, NON_GUIDED }

    public enum MiddleButtonColor { BULE }

    public enum RightButtonColor { BULE, RED }

    private TextView left;
    private TextView middle;
    private TextView right;

    public W3Dialog(Context context) {
        super(context);
    }

    private TextView button(CharSequence text, DialogInterface.OnClickListener listener, int which) {
        return addButton(text, v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        });
    }

    public W3Dialog setTitleText(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextView.VISIBLE);
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        setTitleText(title);
    }

    public W3Dialog setBodyText(CharSequence body) {
        textView.setText(body);
        return this;
    }

    public W3Dialog setMessage(CharSequence message) {
        return setBodyText(message);
    }

    /** How the body's text takes taps (LinkMovementMethod for its links). */
    public W3Dialog setMessageMovementMethod(android.text.method.MovementMethod method) {
        textView.setMovementMethod(method);
        return this;
    }

    public W3Dialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setLeftButton(text, listener);
    }

    public W3Dialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setRightButton(text, listener);
    }

    /**
     * The dialog's only button.
     */
    public W3Dialog setSingleButton(CharSequence text, DialogInterface.OnClickListener listener) {
        return setRightButton(text, listener);
    }

    public W3Dialog setLeftButton(CharSequence text, DialogInterface.OnClickListener listener) {
        left = button(text, listener, BUTTON_NEGATIVE);
        return this;
    }

    public W3Dialog setMiddleButton(CharSequence text, DialogInterface.OnClickListener listener) {
        middle = button(text, listener, BUTTON_NEUTRAL);
        return this;
    }

    public W3Dialog setRightButton(CharSequence text, DialogInterface.OnClickListener listener) {
        right = button(text, listener, BUTTON_POSITIVE);
        return this;
    }

    public W3Dialog setLeftButtonColor(LeftButtonColor color) {
        left.setTextColor(color == LeftButtonColor.GUIDE ? Color.rgb(46, 107, 230) : Color.rgb(102, 102, 102));
        return this;
    }

    public W3Dialog setMiddleButtonColor(MiddleButtonColor color) {
        middle.setTextColor(Color.rgb(46, 107, 230));
        return this;
    }

    public W3Dialog setRightButtonColor(RightButtonColor color) {
        right.setTextColor(color == RightButtonColor.RED ? Color.rgb(230, 60, 60) : Color.rgb(46, 107, 230));
        return this;
    }
}
