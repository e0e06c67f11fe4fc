package com.huawei.hwmcommonui.ui.popup.dialog.topdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;
import com.huawei.hwmcommonui.ui.popup.dialog.base.DialogUsageType;

/**
 * A dialog at the top of the screen: title, message, sub-message, an optional tip line and a row
 * of buttons; its usage type tells which request it answers.
 */
public class TopDialog extends Dialog {
    private final TextView mTitle;
    private final TextView mMessage;
    private final TextView mSubMessage;
    private final TextView mTipMessage;
    private final LinearLayout mButtons;
    private DialogUsageType mUsageType;

    public TopDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        mTitle = addText(context, layout);
        mMessage = addText(context, layout);
        mSubMessage = addText(context, layout);
        mTipMessage = addText(context, layout);
        mButtons = new LinearLayout(context);
        layout.addView(mButtons);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.TOP);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        }
    }

    private static TextView addText(Context context, LinearLayout layout) {
        TextView textView = new TextView(context);
        textView.setVisibility(View.GONE);
        layout.addView(textView);
        return textView;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void setTitle(String title) {
        setText(mTitle, title);
    }

    public void setMessage(String message) {
        setText(mMessage, message);
    }

    public void setSubMessage(String subMessage) {
        setText(mSubMessage, subMessage);
    }

    public void setTipMessage(String tipMessage) {
        setText(mTipMessage, tipMessage);
    }

    /**
     * Adds a button; the style names its look, the id is its view id, and a click passes this
     * dialog and the button to the listener.
     */
    public void addButton(String text, int style, int id, ButtonParams.OnDialogButtonClick onClick) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setId(id);
        final int which = mButtons.getChildCount();
        button.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(this, button, which);
            }
        });
        mButtons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    }

    public DialogUsageType getUsageType() {
        return mUsageType;
    }

    public void setUsageType(DialogUsageType usageType) {
        mUsageType = usageType;
    }

    /**
     * Moves the dialog down by the given height (e.g. below a bar at the top).
     */
    public void setParamY(int y) {
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.y = y;
            window.setAttributes(params);
        }
    }

    /**
     * The width follows the new screen width.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }
}
