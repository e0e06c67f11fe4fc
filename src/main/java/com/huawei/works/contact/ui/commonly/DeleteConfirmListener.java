/*
 * Confirms the deletion of one group. MenuItemClickListener creates it when its delete item is
 * chosen and passes it to the confirm dialog; once the user confirms, it calls deleteGrouping on
 * the activity's view model with the stored group.
 */
package com.huawei.works.contact.ui.commonly;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.util.ConfirmDialogUtil;

public class DeleteConfirmListener implements ConfirmDialogUtil.ConfirmCallback {

    final MenuItemClickListener listener;

    final GroupInfo groupInfo;

    DeleteConfirmListener(MenuItemClickListener listener, GroupInfo groupInfo) {
        // The fields are assigned before the redirect call, so they are set whatever the redirect
        // reports.
        this.listener = listener;
        this.groupInfo = groupInfo;
        if (RedirectProxy.redirect("CommonlyGroupListActivity$14$1(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity$14,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{listener, groupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$14$1$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onClick() {
        if (RedirectProxy.redirect("onClick()", new Object[0], this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$14$1$PatchRedirect).isSupport) {
        }else{
          // The activity is reached through the menu listener that created this callback.
          listener.activity.getViewModel().deleteGrouping(groupInfo);
        }

    }
}
