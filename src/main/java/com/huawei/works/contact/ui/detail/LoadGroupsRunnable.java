/*
 * Cuts each key of the given map down to the part before its last underscore and looks those
 * values up through UserAccountUtil.getAccountMap. It then passes the returned map to a
 * LoadGroupsUiRunnable on the UI thread. That UI step is skipped when the activity from
 * VcardActivity.access$20200 is null or finishing.
 */
package com.huawei.works.contact.ui.detail;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.util.UserAccountUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoadGroupsRunnable implements Runnable {
    final VcardActivity activity;
    final Map<String, ?> accountMap;

    LoadGroupsRunnable(VcardActivity vcardActivity, Map<String, ?> map) {
        this.activity = vcardActivity;
        this.accountMap = map;
        boolean isSupport = RedirectProxy.redirect("VcardActivity$12(com.huawei.works.contact.ui.detail.VcardActivity,java.util.Map)",
                new Object[]{vcardActivity, map}, this,
                RedirectController.com_huawei_works_contact_ui_detail_VcardActivity$12$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_works_contact_ui_detail_VcardActivity$12$PatchRedirect).isSupport) {
            return;
        }
        List<String> accountList = new ArrayList<>();
        // Every key needs an underscore, as in AccountClickListener. Keys sharing a prefix, such
        // as "x_1" and "x_2", add "x" to the list twice.
        for (String accountKey : this.accountMap.keySet()) {
            accountList.add(accountKey.substring(0, accountKey.lastIndexOf("_")));
        }
        Map<String, String> tenantToAccountMap = UserAccountUtil.getAccountMap(accountList);
        // This check runs after the lookup, so a screen that closed during the lookup gets no UI
        // update.
        if (VcardActivity.access$20200(this.activity) != null && !VcardActivity.access$20200(this.activity).isFinishing()) {
            this.activity.runOnUiThread(new LoadGroupsUiRunnable(this, tenantToAccountMap));
        }
    }
}
