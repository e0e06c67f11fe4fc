package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of an in-meeting top dialog: texts, buttons, what it is shown for, and what happens on dismiss.
 */
public class DialogParams {
    private String title;
    private String message;
    private String subMessage;
    private String tipMessage;
    private DialogUsageType usageType = DialogUsageType.DEFAULT;
    private DialogInterface.OnDismissListener onDismissListener;
    private final List<PrivilegeStrings> buttons = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public String getTipMessage() {
        return tipMessage;
    }

    public DialogUsageType getUsageType() {
        return usageType;
    }

    public DialogInterface.OnDismissListener getOnDismissListener() {
        return onDismissListener;
    }

    public List<PrivilegeStrings> getButtons() {
        return buttons;
    }

    /**
     * Collects a dialog's content step by step.
     */
    public static class Builder {
        private final DialogParams params = new DialogParams();

        public Builder setTitle(String title) {
            params.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            params.message = message;
            return this;
        }

        public Builder setSubMessage(String subMessage) {
            params.subMessage = subMessage;
            return this;
        }

        public Builder setTipMessage(String tipMessage) {
            params.tipMessage = tipMessage;
            return this;
        }

        public Builder setUsageType(DialogUsageType usageType) {
            params.usageType = usageType;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            params.onDismissListener = listener;
            return this;
        }

        public Builder addButton(PrivilegeStrings button) {
            params.buttons.add(button);
            return this;
        }

        public DialogParams build() {
            return params;
        }
    }
}
