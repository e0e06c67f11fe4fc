package com.huawei.it.w3m.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's message dialog: a title, a body and up to three buttons (left, middle, right), each
 * closing the dialog after its listener ran.
 */
public class W3Dialog extends Dialog {
    public enum LeftButtonColor { GUIDE, NON_GUIDED }

    public enum MiddleButtonColor { BULE }

    public enum RightButtonColor { BULE, RED }

    private final TextView titleView;
    private final TextView bodyView;
    private final LinearLayout buttons;
    private TextView left;
    private TextView middle;
    private TextView right;

    public W3Dialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 36, 48, 24);
        root.setBackgroundColor(Color.WHITE);
        titleView = text(context, 18f);
        titleView.setVisibility(TextView.GONE);
        bodyView = text(context, 15f);
        buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        root.addView(titleView);
        root.addView(bodyView);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(Context context, float size) {
        TextView view = new TextView(context);
        view.setTextSize(size);
        view.setTextColor(Color.rgb(51, 51, 51));
        view.setPadding(0, 12, 0, 12);
        return view;
    }

    private TextView button(CharSequence text, DialogInterface.OnClickListener listener, int which) {
        TextView view = text(getContext(), 15f);
        view.setText(text);
        view.setPadding(36, 24, 36, 24);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
            dismiss();
        });
        buttons.addView(view);
        return view;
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
        bodyView.setText(body);
        return this;
    }

    public W3Dialog setMessage(CharSequence message) {
        return setBodyText(message);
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
