/*
 * Runs when the confirm dialog is accepted. It shows the activity's progress indicator and hands a
 * RemoveFromGroupsRunnable to CoreAdapter.wePlatformAPI().execute; that runnable performs the
 * request and hides the indicator.
 */
package com.huawei.works.contact.ui.detail;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.util.ConfirmDialogUtil.ConfirmCallback;

public class RemoveGroupsClickListener implements ConfirmCallback {
    final VcardActivity activity;

    RemoveGroupsClickListener(VcardActivity vcardActivity) {
        this.activity = vcardActivity;
        boolean isSupport = RedirectProxy.redirect("VcardActivity$37(com.huawei.works.contact.ui.detail.VcardActivity)",
                new Object[]{vcardActivity}, this,
                RedirectController.com_huawei_works_contact_ui_detail_VcardActivity$37$PatchRedirect).isSupport;
    }

    @Override
    public void onClick() {
        if (RedirectProxy.redirect("onClick()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_detail_VcardActivity$37$PatchRedirect).isSupport) {
            return;
        }
        // The indicator is shown before the task is submitted, so the task's hideProgress always
        // comes after it.
        this.activity.showProgress();
        CoreAdapter.wePlatformAPI().execute(new RemoveFromGroupsRunnable(this));
    }
}
