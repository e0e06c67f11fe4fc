/*
 * Turns a popup menu choice on a group into an action on CommonlyGroupListActivity. onClickItem
 * compares the item's text, ignoring case, with four localized menu strings. Rename opens the
 * activity's modify dialog, move up and move down call the view model's moveGrouping with true or
 * false, and delete shows a confirm dialog whose DeleteConfirmListener carries out the deletion.
 * Each match first reports an operation statistic, and text that matches none of the four strings
 * does nothing.
 */
package com.huawei.works.contact.ui.commonly;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.callback.MenuItemListener;
import com.huawei.works.contact.entity.ContactMenuItem;
import com.huawei.works.contact.entity.commonly.GroupInfo;
import com.huawei.works.contact.util.ConfirmDialogUtil;
import com.huawei.works.contact.util.ResourceUtils;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;

public class MenuItemClickListener implements MenuItemListener {

    /**
     * Held so the menu actions can reach modifyGrouping and the view model; DeleteConfirmListener
     * also reads it.
     */
    final CommonlyGroupListActivity activity;

    MenuItemClickListener(CommonlyGroupListActivity activity) {
        this.activity = activity;
        if (RedirectProxy.redirect("CommonlyGroupListActivity$14(com.huawei.works.contact.ui.commonly.CommonlyGroupListActivity)", new Object[]{activity}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$14$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onClickItem(ContactMenuItem item, GroupInfo groupInfo) {
        if (RedirectProxy.redirect("onClickItem(com.huawei.works.contact.entity.ContactMenuItem,com.huawei.works.contact.entity.commonly.GroupInfo)", new Object[]{item, groupInfo}, this, RedirectController.com_huawei_works_contact_ui_commonly_CommonlyGroupListActivity$14$PatchRedirect).isSupport) {
        }else{
          // Matching uses the displayed text, so a branch fires only when the item's text equals
          // one of these resource strings in the current locale, apart from case.
          if (ResourceUtils.getString(R.string.contacts_commonly_grouping_menu_modifying_title).equalsIgnoreCase(item.text)) {
              StatUtil.reportEvent(StatEvent.CONTACTS_GROUP_CONTACT_OPERATION, "修改分组名称");
              activity.modifyGrouping(groupInfo);
          } else if (ResourceUtils.getString(R.string.contacts_commonly_grouping_menu_move_up_title).equalsIgnoreCase(item.text)) {
              StatUtil.reportEvent(StatEvent.CONTACTS_GROUP_CONTACT_OPERATION, "上移");
              activity.getViewModel().moveGrouping(groupInfo, true);
          } else if (ResourceUtils.getString(R.string.contacts_commonly_grouping_menu_move_down_title).equalsIgnoreCase(item.text)) {
              StatUtil.reportEvent(StatEvent.CONTACTS_GROUP_CONTACT_OPERATION, "下移");
              activity.getViewModel().moveGrouping(groupInfo, false);
          } else if (ResourceUtils.getString(R.string.contacts_commonly_grouping_menu_deletion_title).equalsIgnoreCase(item.text)) {
              StatUtil.reportEvent(StatEvent.CONTACTS_GROUP_CONTACT_OPERATION, "删除");
              // Deletion is not done here. The confirm dialog is shown on the host from
              // getAccountManager, and DeleteConfirmListener deletes the group only on
              // confirmation.
              ConfirmDialogUtil.showConfirmDialog(CommonlyGroupListActivity.getAccountManager(activity), ResourceUtils.getString(R.string.contacts_commonly_grouping_delete_isok), new DeleteConfirmListener(this, groupInfo));
          }
        }

    }
}
