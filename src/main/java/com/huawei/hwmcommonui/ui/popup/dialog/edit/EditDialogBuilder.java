package com.huawei.hwmcommonui.ui.popup.dialog.edit;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.base.ButtonParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds an EditDialog: title, message, the input (plain or password), a tip line, the earlier
 * inputs to pick from (each with a delete) and a row of buttons.
 */
public class EditDialogBuilder {
    public interface OnHistoryDelete {
        void onDelete(String value);
    }

    private final EditDialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final TextView tipView;
    private final LinearLayout historyLayout;
    private final LinearLayout buttonLayout;

    public EditDialogBuilder(Context context) {
        dialog = new EditDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        messageView = new TextView(context);
        messageView.setVisibility(View.GONE);
        tipView = new TextView(context);
        historyLayout = new LinearLayout(context);
        historyLayout.setOrientation(LinearLayout.VERTICAL);
        buttonLayout = new LinearLayout(context);
        layout.addView(titleView);
        layout.addView(messageView);
        layout.addView(dialog.getEditText());
        layout.addView(tipView);
        layout.addView(historyLayout);
        layout.addView(buttonLayout);
        dialog.setContentView(layout);
    }

    public EditDialogBuilder setTitle(String title) {
        titleView.setText(title);
        return this;
    }

    public EditDialogBuilder setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null || message.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public EditDialogBuilder setHint(String hint) {
        dialog.getEditText().setHint(hint);
        return this;
    }

    public EditDialogBuilder setEditText(String text) {
        dialog.getEditText().setText(text);
        dialog.getEditText().setSelection(dialog.getEditText().getText().length());
        return this;
    }

    public EditDialogBuilder setPasswordMode() {
        dialog.getEditText().setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        return this;
    }

    public EditDialogBuilder setTipVisibility(int visibility) {
        tipView.setVisibility(visibility);
        return this;
    }

    public EditDialogBuilder setTip(String tip) {
        tipView.setText(tip);
        return this;
    }

    /**
     * Each earlier input is a row: a tap puts it in the input, its delete button removes the row
     * and tells the listener which value went.
     */
    public EditDialogBuilder setHistoryList(List<String> history, OnHistoryDelete onDelete) {
        historyLayout.removeAllViews();
        for (String value : history == null ? new ArrayList<String>() : history) {
            LinearLayout row = new LinearLayout(dialog.getContext());
            TextView name = new TextView(dialog.getContext());
            name.setText(value);
            name.setOnClickListener(v -> setEditText(value));
            Button delete = new Button(dialog.getContext());
            delete.setText("x");
            delete.setOnClickListener(v -> {
                historyLayout.removeView(row);
                if (onDelete != null) {
                    onDelete.onDelete(value);
                }
            });
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.addView(delete);
            historyLayout.addView(row);
        }
        return this;
    }

    public EditDialogBuilder addButton(String text, ButtonParams.OnDialogButtonClick listener) {
        Button button = new Button(dialog.getContext());
        button.setText(text);
        final int which = buttonLayout.getChildCount();
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, button, which);
            }
        });
        buttonLayout.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return this;
    }

    public EditDialog getDialog() {
        return dialog;
    }

    public EditDialogBuilder show() {
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
