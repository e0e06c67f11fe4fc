package com.huawei.cloudservice.mediaserviceui.core.model.menu;

/**
 * An entry of the leave menu: its text, colour, id and whether it is checked.
 */
public class LeaveMenuItem {
    private final String text;

    private final boolean checked;

    private int textColor;

    private int id;

    public LeaveMenuItem(String text, boolean checked) {
        this.text = text;
        this.checked = checked;
    }

    public String getText() {
        return text;
    }

    public boolean isChecked() {
        return checked;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
