package com.huawei.works.contact.ui.selector.organization.department;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * UI step after the status update: redraws the list, refreshes the bottom bar and hides the
 * loading indicator.
 */
public class UiRefreshRunnable implements Runnable {
    final UserSelectRunnable selectRunnable;

    UiRefreshRunnable(UserSelectRunnable selectRunnable) {
        this.selectRunnable = selectRunnable;
        boolean isSupport = RedirectProxy.redirect("OrganizationSelectorFragment$OrganizationAdapterCheckListener$1$1(com.huawei.works.contact.ui.selector.organization.department.OrganizationSelectorFragment$OrganizationAdapterCheckListener$1)", new Object[]{selectRunnable}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$1$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$1$1$PatchRedirect).isSupport) {
            return;
        }
        OrganizationSelectorFragment fragment = this.selectRunnable.listener.fragmentRef.get();
        // The fragment may have been collected or detached before this post runs; in that case
        // nothing is touched and the loading indicator is not hidden here.
        if (fragment != null && fragment.isAdded()) {
            fragment.updataUIAdapterNotifyData();
            fragment.updateBottomView();
            fragment.hideOrganizationSelectorFragmentLoading();
        }
    }
}
