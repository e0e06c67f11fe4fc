package com.huawei.conference.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.it.w3m.widget.dialog.W3Dialog;

/**
 * The conference module's message dialog: a title, a content text and up to three buttons (left, middle,
 * right). A button runs its listener with this dialog and leaves closing it to the listener.
 */
public class ConfDialogBuilder extends Dialog {
    private static final int BLUE = Color.rgb(46, 107, 230);
    private static final int RED = Color.rgb(230, 60, 60);
    private static final int GRAY = Color.rgb(102, 102, 102);

    private final TextView titleView;
    private final TextView contentView;
    private final LinearLayout buttons;
    private int middleColor = GRAY;
    private int rightColor = GRAY;

    public ConfDialogBuilder(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 36, 48, 24);
        root.setBackgroundColor(Color.WHITE);
        titleView = text(context, 18f);
        titleView.setVisibility(TextView.GONE);
        contentView = text(context, 15f);
        buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        root.addView(titleView);
        root.addView(contentView);
        root.addView(buttons);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView text(Context context, float size) {
        TextView view = new TextView(context);
        view.setTextSize(size);
        view.setTextColor(Color.rgb(51, 51, 51));
        view.setPadding(0, 12, 0, 12);
        return view;
    }

    private TextView button(CharSequence text, DialogInterface.OnClickListener listener, int which, int color) {
        TextView view = text(getContext(), 15f);
        view.setText(text);
        view.setTextColor(color);
        view.setPadding(36, 24, 36, 24);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(this, which);
            }
        });
        buttons.addView(view);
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
        contentView.setText(content);
        return this;
    }

    public ConfDialogBuilder setContentGravity(int gravity) {
        contentView.setGravity(gravity);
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
