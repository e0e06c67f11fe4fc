package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

/**
 * Look of a popup layout dialog: size and placement, title, rows, divider and cancel and confirm buttons;
 * 0 for a colour, size or background keeps the default.
 */
public class PopupDialogStyle {
    private int width = -1;
    private int height = -2;
    private boolean fullScreen;
    private boolean showFromBottom = true;
    private boolean showTitle;
    private String title;
    private int titleColor;
    private int titleSize;
    private int backgroundColor;
    private int dialogBackground;
    private int itemTextColor;
    private int itemTextSize;
    private int itemBackground;
    private boolean showDivider;
    private int dividerColor;
    private boolean outsideTouchable = true;
    private boolean showCancel = true;
    private String cancelText;
    private int cancelTextColor;
    private int cancelBackground;
    private boolean showConfirm;

    public int getWidth() {
        return width;
    }

    public PopupDialogStyle setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public PopupDialogStyle setHeight(int height) {
        this.height = height;
        return this;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public PopupDialogStyle setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        return this;
    }

    public boolean isShowFromBottom() {
        return showFromBottom;
    }

    public PopupDialogStyle setShowFromBottom(boolean showFromBottom) {
        this.showFromBottom = showFromBottom;
        return this;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public PopupDialogStyle setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public PopupDialogStyle setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public PopupDialogStyle setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        return this;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public PopupDialogStyle setTitleSize(int titleSize) {
        this.titleSize = titleSize;
        return this;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public PopupDialogStyle setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public int getDialogBackground() {
        return dialogBackground;
    }

    public PopupDialogStyle setDialogBackground(int dialogBackground) {
        this.dialogBackground = dialogBackground;
        return this;
    }

    public int getItemTextColor() {
        return itemTextColor;
    }

    public PopupDialogStyle setItemTextColor(int itemTextColor) {
        this.itemTextColor = itemTextColor;
        return this;
    }

    public int getItemTextSize() {
        return itemTextSize;
    }

    public PopupDialogStyle setItemTextSize(int itemTextSize) {
        this.itemTextSize = itemTextSize;
        return this;
    }

    public int getItemBackground() {
        return itemBackground;
    }

    public PopupDialogStyle setItemBackground(int itemBackground) {
        this.itemBackground = itemBackground;
        return this;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public PopupDialogStyle setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        return this;
    }

    public int getDividerColor() {
        return dividerColor;
    }

    public PopupDialogStyle setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public boolean isOutsideTouchable() {
        return outsideTouchable;
    }

    public PopupDialogStyle setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public boolean isShowCancel() {
        return showCancel;
    }

    public PopupDialogStyle setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public String getCancelText() {
        return cancelText;
    }

    public PopupDialogStyle setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }

    public PopupDialogStyle setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public int getCancelBackground() {
        return cancelBackground;
    }

    public PopupDialogStyle setCancelBackground(int cancelBackground) {
        this.cancelBackground = cancelBackground;
        return this;
    }

    public boolean isShowConfirm() {
        return showConfirm;
    }

    public PopupDialogStyle setShowConfirm(boolean showConfirm) {
        this.showConfirm = showConfirm;
        return this;
    }
}
