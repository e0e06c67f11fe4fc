package com.huawei.it.w3m.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The frame of the app's text dialogs: a title (hidden until it is set), a text, the views a dialog adds under
 * it, and a row of buttons at the end.
 */
public class TextDialogFrame extends Dialog {
    protected final TextView titleView;
    protected final TextView textView;
    private final LinearLayout root;
    private final LinearLayout buttons;

    public TextDialogFrame(Context context) {
        super(context);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(48, 36, 48, 24);
        root.setBackgroundColor(Color.WHITE);
        titleView = text(context, 18f);
        titleView.setVisibility(TextView.GONE);
        textView = text(context, 15f);
        buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        root.addView(titleView);
        root.addView(textView);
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

    /** Puts a view under the text, above the buttons. */
    protected void addUnderText(View view) {
        root.addView(view, root.indexOfChild(buttons));
    }

    /** Adds a button at the end of the row. */
    protected TextView addButton(CharSequence text, View.OnClickListener onClick) {
        TextView view = text(getContext(), 15f);
        view.setText(text);
        view.setPadding(36, 24, 36, 24);
        view.setOnClickListener(onClick);
        buttons.addView(view);
        return view;
    }
}
