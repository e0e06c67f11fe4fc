/*
 * Handles a tap on the dialog's add button. It records a group-creation statistics event, then
 * opens a name input dialog. That dialog's AddContactCallback later sends the entered name to the
 * view model of the fragment held in the field below.
 */
package com.huawei.works.contact.ui.commonly;

import android.view.View;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;

public class AddContactClickListener implements View.OnClickListener {
    /**
     * Read by AddContactCallback to reach the fragment's view model, so it must be the fragment
     * whose add button carries this listener.
     */
    final CommonlyGroupListDialogFragment fragment;

    AddContactClickListener(CommonlyGroupListDialogFragment f) {
        this.fragment = f;
        boolean z = RedirectProxy.redirect("CommonlyGroupListDialogFragment$1(com.huawei.works.contact.ui.commonly.CommonlyGroupListDialogFragment)", new Object[]{f}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$1$PatchRedirect).isSupport;
    }

    @Override
    public void onClick(View v) {
        // If isSupport is set, neither the event is recorded nor the dialog shown.
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListDialogFragment$1$PatchRedirect).isSupport) {
            return;
        }
        StatUtil.recordEvent(StatEvent.CONTACTS_GROUP_CONTACT_CREATE, "上滑弹框添加");
        // The activity is looked up at click time. The callback receives this listener rather than
        // the fragment and reaches the fragment through it.
        ConfirmDialogUtil.showInputDialog(this.fragment.getActivity(), new AddContactCallback(this));
    }
}
