package com.huawei.works.contact.ui.external;

/** The outside contacts' screen as its presenter drives it. */
public interface ExternalContactsView {
    void showNoNetwork();

    void onDataLoaded(boolean showTips, boolean loaded);

    void showLoading(boolean show);
}
