/*
 * Handles a button press on the enterprise switch dialog owned by EnterpriseSwitchPrompt. The
 * click clears the change-to-enterprise flag on the logged-in EmailEntity and records the switch
 * and its email in FileUtils static fields. It then notifies MailApi and the other module entries
 * and updates two shared preference keys. Finally it closes the dialog and resets two
 * MailMainFragment flags through its accessor methods.
 */
package com.huawei.welink.mail.main.activity;

import android.content.DialogInterface;

import com.huawei.hwmail.eas.MailApi;
import com.huawei.hwmail.eas.mailapi.MailApiUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.mail.utils.FileUtils;
import com.huawei.welink.mail.utils.MailUtil;
import com.huawei.works.mail.bean.EmailEntity;
import com.huawei.works.mail.login.LoginParam;

public class EnterpriseSwitchListener implements DialogInterface.OnClickListener {
    final EnterpriseSwitchPrompt owner;

    EnterpriseSwitchListener(EnterpriseSwitchPrompt enterpriseSwitchPrompt) {
        this.owner = enterpriseSwitchPrompt;
        RedirectProxy.redirect("MailMainFragment$7$1(com.huawei.welink.mail.main.activity.MailMainFragment$7)", new Object[]{enterpriseSwitchPrompt}, this, RedirectController.com_huawei_welink_mail_main_activity_MailMainFragment$7$1$PatchRedirect);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The button index i is never checked, so every button takes the same path.
        if (!RedirectProxy.redirect("onClick(android.content.DialogInterface,int)", new Object[]{dialogInterface, new Integer(i)}, this, RedirectController.com_huawei_welink_mail_main_activity_MailMainFragment$7$1$PatchRedirect).isSupport) {
            EmailEntity emailEntity = LoginParam.getEmailEntity();
            emailEntity.setChangeToEnterprise(false);
            FileUtils.changeToEnterprise = true;
            FileUtils.changeToEnterpriseEmail = emailEntity.getEmail();
            MailMainFragment.access$1200(this.owner.fragment);
            MailApi.uiSetChangeToEnterprise(true);
            MailApiUtils.updateOtherModuleEntryByUri(false);
            MailUtil.setKeyValueInSP("switch_to_enterprise", "");
            // Appends one "0" to the stored display_dialog string on each click, so "" becomes "0"
            // and "00" becomes "000".
            MailUtil.setKeyValueInSP("display_dialog", MailUtil.getKeyValueInSP("display_dialog", "") + "0");
            MailMainFragment.access$1100().dismiss();
            MailMainFragment.access$1302(this.owner.fragment, false);
            MailMainFragment.access$1402(false);
        }
    }
}
