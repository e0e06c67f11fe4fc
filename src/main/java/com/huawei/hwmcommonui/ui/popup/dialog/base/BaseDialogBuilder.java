package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a dialog with a title, a message and a row of action buttons.
 */
public class BaseDialogBuilder {
    private final Context context;
    private final List<PrivilegeStrings> actions = new ArrayList<>();
    private String title;
    private String message;
    private float titleSize;
    private int messageGravity = Gravity.START;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public BaseDialogBuilder(Context context) {
        this.context = context;
    }

    public BaseDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public BaseDialogBuilder setTitleSize(float titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public BaseDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public BaseDialogBuilder setMessageGravity(int messageGravity) {
        this.messageGravity = messageGravity;
        return this;
    }

    public BaseDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BaseDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public BaseDialogBuilder addAction(String text, ButtonParams.OnDialogButtonClick listener) {
        actions.add(new PrivilegeStrings(text, listener));
        return this;
    }

    /**
     * The style names the button's look; the buttons here keep the platform look.
     */
    public BaseDialogBuilder addAction(String text, int style, ButtonParams.OnDialogButtonClick listener) {
        return addAction(text, listener);
    }

    public Dialog build() {
        Dialog dialog = new Dialog(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            if (titleSize > 0) {
                titleView.setTextSize(titleSize);
            }
            content.addView(titleView);
        }
        if (message != null) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setGravity(messageGravity);
            content.addView(messageView);
        }
        LinearLayout buttons = new LinearLayout(context);
        for (int i = 0; i < actions.size(); i++) {
            PrivilegeStrings action = actions.get(i);
            Button button = new Button(context);
            button.setText(action.getText());
            final int which = i;
            button.setOnClickListener(v -> {
                if (action.getOnClick() != null) {
                    action.getOnClick().onClick(dialog, button, which);
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        content.addView(buttons);
        dialog.setContentView(content);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    public Dialog show() {
        Dialog dialog = build();
        dialog.show();
        return dialog;
    }

    public interface OnDialogButtonClickListener extends ButtonParams.OnDialogButtonClick {
    }

    public interface ButtonClickListener extends ButtonParams.OnDialogButtonClick {
    }
}
