/*
 * Receives the name typed into the input dialog opened by AddContactClickListener and asks the
 * hosting fragment's view model to create a grouping with it. It reaches that fragment through the
 * listener that built it.
 */
package com.huawei.works.contact.ui.commonly;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.util.ConfirmDialogUtil.InputCallback;

public class AddContactCallback implements InputCallback {
    final AddContactClickListener clickListener;

    AddContactCallback(AddContactClickListener listener) {
        this.clickListener = listener;
        boolean z = RedirectProxy.redirect("CommonlyGroupListDialogFragment$1$1(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragment$1)", new Object[]{listener}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$1$1$PatchRedirect).isSupport;
    }

    @Override
    public void onCreatedForResult(String name) {
        // When the redirect result reports isSupport, the method returns early, so the name is
        // never passed on and no grouping is created.
        if (RedirectProxy.redirect("onCreatedForResult(java.lang.String)", new Object[]{name}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$1$1$PatchRedirect).isSupport) {
            return;
        }
        ((CommonlyGroupListDialogFragmentViewModel) this.clickListener.fragment.getViewModel()).creatGrouping(name);
    }
}
