package com.huawei.works.contact.ui.selector.organization;

/**
 * The older picker's department screen as its lists see it: its loading state, its notices and its bottom bar.
 */
public interface OrganizationContainer {
    void showLoading();

    void hideLoading();

    void showToast(String message);

    /** Shows the count selected against the most allowed again. */
    void updateBottomView6();
}
