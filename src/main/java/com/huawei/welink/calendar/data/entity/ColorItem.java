package com.huawei.welink.calendar.data.entity;

/**
 * 颜色选择中的一格：背景图、颜色与是否选中
 */
public class ColorItem {
    private int backgroundRes;
    private int colorRes;
    private boolean selected;

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
