package com.huawei.works.contact.ui.selector.organization;

/**
 * Drives the older picker's department screen: loads the department, loads again after a failure, confirms
 * the selection and lets go of the screen.
 */
public interface OrganizationContainerPresenter {
    void loadData();

    void retry();

    void confirmSelection();

    void release();
}
