package com.huawei.preconfui.model;

/**
 * The meeting handed from the detail page to the edit page (posted sticky).
 */
public class EditConfDetailBean {
    private final ConfDetail confDetail;

    public EditConfDetailBean(ConfDetail confDetail) {
        this.confDetail = confDetail;
    }

    public ConfDetail getConfDetail() {
        return confDetail;
    }
}
