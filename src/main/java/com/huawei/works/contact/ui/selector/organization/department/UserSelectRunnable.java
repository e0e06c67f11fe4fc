package com.huawei.works.contact.ui.selector.organization.department;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.selector.organization.OrganizationSelector;
import com.huawei.works.contact.util.HandlerHolder;

/**
 * Background step of a multi-select toggle: writes the user's status to OrganizationSelector, then
 * posts the UI refresh through the shared handler.
 */
public class UserSelectRunnable implements Runnable {
    final OrganizationSelectorFragment.OrganizationAdapterCheckListener listener;
    final UserInfo info;

    UserSelectRunnable(OrganizationSelectorFragment.OrganizationAdapterCheckListener listener, UserInfo info) {
        this.listener = listener;
        this.info = info;
        boolean isSupport = RedirectProxy.redirect("OrganizationSelectorFragment$OrganizationAdapterCheckListener$1(com.huawei.works.contact.ui.selector.organization.department.OrganizationSelectorFragment$OrganizationAdapterCheckListener,com.huawei.works.contact.entity.UserInfo)", new Object[]{listener, info}, this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_selector_organization_department_OrganizationSelectorFragment$OrganizationAdapterCheckListener$1$PatchRedirect).isSupport) {
            return;
        }
        // Reads isSelected when it runs, so it reflects the latest toggle, not the one that queued
        // it.
        OrganizationSelector.getInstance().updateSelectedState(this.info, this.info.isSelected);
        HandlerHolder.instance().getHandler().post(new UiRefreshRunnable(this));
    }
}
