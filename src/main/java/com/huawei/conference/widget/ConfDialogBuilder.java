package com.huawei.conference.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.huawei.it.w3m.widget.dialog.TextDialogFrame;
import com.huawei.it.w3m.widget.dialog.W3Dialog;

/**
 * The conference module's message dialog: a title, a content text and up to three buttons (left, middle,
 * right). A button runs its listener with this dialog and leaves closing it to the listener.
 */
public class ConfDialogBuilder extends TextDialogFrame {
    private static final int BLUE = Color.rgb(46, 107, 230);
    private static final int RED = Color.rgb(230, 60, 60);
    private static final int GRAY = Color.rgb(102, 102, 102);

    private int middleColor = GRAY;
    private int rightColor = GRAY;

    public ConfDialogBuilder(Context context) {
        super(context);
    }

    private TextView button(CharSequence text, DialogInterface.OnClickListener listener, int which, int color) {
        TextView view = addButton(text, v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
        });
        view.setTextColor(color);
        return view;
    }

    /**
     * A null title leaves the dialog without one.
     */
    public ConfDialogBuilder setTitleText(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? TextView.GONE : TextView.VISIBLE);
        return this;
    }

    public ConfDialogBuilder setContentText(CharSequence content) {
        textView.setText(content);
        return this;
    }

    public ConfDialogBuilder setContentGravity(int gravity) {
        textView.setGravity(gravity);
        return this;
    }

    public ConfDialogBuilder setLeftButton(CharSequence text, DialogInterface.OnClickListener listener) {
        button(text, listener, BUTTON_NEGATIVE, GRAY);
        return this;
    }

    public ConfDialogBuilder setMiddleButton(CharSequence text, DialogInterface.OnClickListener listener) {
        button(text, listener, BUTTON_NEUTRAL, middleColor);
        return this;
    }

    public ConfDialogBuilder setRightButton(CharSequence text, DialogInterface.OnClickListener listener) {
        button(text, listener, BUTTON_POSITIVE, rightColor);
        return this;
    }

    /**
     * The colour of the middle button set after this call.
     */
    public ConfDialogBuilder setMiddleButtonColor(W3Dialog.MiddleButtonColor color) {
        middleColor = BLUE;
        return this;
    }

    /**
     * The colour of the right button set after this call.
     */
    public ConfDialogBuilder setRightButtonColor(W3Dialog.RightButtonColor color) {
        rightColor = color == W3Dialog.RightButtonColor.RED ? RED : BLUE;
        return this;
    }
}
