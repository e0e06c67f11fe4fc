package com.huawei.hwmcommonui.ui.popup.dialog.base;

/**
 * A dialog button: its text and what a click on it does.
 */
public class PrivilegeStrings {
    private final String text;
    private final int id;
    private final ButtonParams.OnDialogButtonClick listener;

    public PrivilegeStrings(String text, ButtonParams.OnDialogButtonClick listener) {
        this(text, 0, listener);
    }

    public PrivilegeStrings(String text, int id, ButtonParams.OnDialogButtonClick listener) {
        this.text = text;
        this.id = id;
        this.listener = listener;
    }

    public String getText() {
        return text;
    }

    public int getId() {
        return id;
    }

    public ButtonParams.OnDialogButtonClick getOnClick() {
        return listener;
    }

    public interface PrivilegeText extends ButtonParams.OnDialogButtonClick {
    }
}
