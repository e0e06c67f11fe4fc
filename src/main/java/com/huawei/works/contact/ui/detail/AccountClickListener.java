/*
 * Handles a tap on an account entry by opening a new VcardActivity for that account. It uses the
 * key it was built with, and reaches the activity through its LoadGroupsUiRunnable's
 * LoadGroupsRunnable.
 */
package com.huawei.works.contact.ui.detail;

import android.content.Intent;
import android.view.View;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.util.LogUtil;

public class AccountClickListener implements View.OnClickListener {
    final LoadGroupsUiRunnable uiRunnable;
    final String accountKey;

    AccountClickListener(LoadGroupsUiRunnable loadGroupsUiRunnable, String str) {
        this.uiRunnable = loadGroupsUiRunnable;
        this.accountKey = str;
        boolean isSupport = RedirectProxy.redirect("VcardActivity$12$1$1(com.huawei.works.contact.ui.detail.VcardActivity$12$1,java.lang.String)",
                new Object[]{loadGroupsUiRunnable, str}, this,
                RedirectController.com_huawei_works_contact_ui_detail_VcardActivity$12$1$1$PatchRedirect).isSupport;
    }

    @Override
    public void onClick(View v) {
        if (RedirectProxy.redirect("onClick(android.view.View)", new Object[]{v}, this,
                RedirectController.com_huawei_works_contact_ui_detail_VcardActivity$12$1$1$PatchRedirect).isSupport) {
            return;
        }
        // A null key is logged and ignored, so no activity is started.
        if (this.accountKey == null) {
            LogUtil.logError("refreshUserTypeCustomView key is null!");
            return;
        }
        Intent intent = new Intent(VcardActivity.access$20200(this.uiRunnable.loadGroupsRunnable.activity), VcardActivity.class);
        // The extra is the key up to its last underscore, so "abc_de_1" gives "abc_de". The key
        // must contain an underscore: without one, lastIndexOf returns -1 and substring(0, -1)
        // throws.
        intent.putExtra("account", this.accountKey.substring(0, this.accountKey.lastIndexOf("_")));
        VcardActivity.access$20200(this.uiRunnable.loadGroupsRunnable.activity).startActivity(intent);
    }
}
