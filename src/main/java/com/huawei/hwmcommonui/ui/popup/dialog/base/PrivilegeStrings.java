package com.huawei.hwmcommonui.ui.popup.dialog.base;

/**
 * A dialog button: its text and what a click on it does.
 */
public class PrivilegeStrings {
    private final String text;
    private final ButtonParams.OnDialogButtonClick listener;

    public PrivilegeStrings(String text, ButtonParams.OnDialogButtonClick listener) {
        this.text = text;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public ButtonParams.OnDialogButtonClick getListener() {
        return listener;
    }

    public interface PrivilegeText extends ButtonParams.OnDialogButtonClick {
    }
}
