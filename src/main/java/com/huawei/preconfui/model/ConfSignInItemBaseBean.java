package com.huawei.preconfui.model;

/**
 * A row of the sign-in list: a group title or an attendee.
 */
public class ConfSignInItemBaseBean {
    private transient boolean showDivider = true;

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }
}
