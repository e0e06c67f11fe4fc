/*
 * Sends one synchronous RemoveUserFromGroupRequest for the value from VcardActivity.access$18500,
 * then hides the activity's progress indicator and reports the outcome as a toast. It is started
 * by RemoveGroupsClickListener, which shows that indicator first.
 */
package com.huawei.works.contact.ui.detail;

import com.google.gson.Gson;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.R;
import com.huawei.works.contact.entity.response.ApiResponse;
import com.huawei.works.contact.task.grouping.RemoveUserFromGroupRequest;
import com.huawei.works.contact.util.LogUtil;
import com.huawei.works.contact.util.ResourceUtils;

public class RemoveFromGroupsRunnable implements Runnable {
    final RemoveGroupsClickListener clickListener;

    RemoveFromGroupsRunnable(RemoveGroupsClickListener removeGroupsClickListener) {
        this.clickListener = removeGroupsClickListener;
        boolean isSupport = RedirectProxy.redirect("VcardActivity$37$1(com.huawei.works.contact.ui.detail.VcardActivity$37)",
                new Object[]{removeGroupsClickListener}, this,
                RedirectController.com_huawei_works_contact_ui_detail_VcardActivity$37$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_detail_VcardActivity$37$1$PatchRedirect).isSupport) {
            return;
        }
        // executeSync blocks this thread until the request finishes, and its result is cast to
        // ApiResponse.
        ApiResponse apiResponse = (ApiResponse) new RemoveUserFromGroupRequest(null, VcardActivity.access$18500(this.clickListener.activity)).executeSync();
        // Progress is hidden before the branches, so it ends on success, failure and a null
        // response alike.
        this.clickListener.activity.hideProgress();
        // A null response gets the generic failure text. Only code "0", compared ignoring case,
        // counts as success. Any other code shows the server's message.
        if (apiResponse == null) {
            this.clickListener.activity.showToast(ResourceUtils.getString(R.string.contacts_commonly_grouping_dialog_failed_to_removed_from_all_groups_title));
        } else if ("0".equalsIgnoreCase(apiResponse.code)) {
            this.clickListener.activity.showToast(ResourceUtils.getString(R.string.contacts_commonly_grouping_dialog_removed_from_all_groups_title));
        } else {
            // Prefixing "" turns a null message into the text "null". The full response is also
            // logged as JSON through Gson.
            this.clickListener.activity.showToast("" + apiResponse.message);
            LogUtil.logErrorWithTag("VcardActivity", "clickRemovalGroup is error! userInfo \uff1a " + new Gson().toJson(apiResponse));
        }
    }
}
