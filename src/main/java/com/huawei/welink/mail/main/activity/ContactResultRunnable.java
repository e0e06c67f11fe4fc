/*
 * Carries a non-empty contact lookup result from ContactLookupCallback onto the main thread, where
 * run passes it to MailMainFragment.access$7100 together with the callback's fragment, email and
 * name.
 */
package com.huawei.welink.mail.main.activity;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ContactResultRunnable implements Runnable {
    /**
     * Source of the fragment, email and name that run reads; set once in the constructor.
     */
    final ContactLookupCallback callback;

    final String contacts;

    ContactResultRunnable(ContactLookupCallback contactLookupCallback, String str) {
        this.callback = contactLookupCallback;
        this.contacts = str;
        RedirectProxy.redirect("MailMainFragment$66$1(com.huawei.welink.mail.main.activity.MailMainFragment$66,java.lang.String)", new Object[]{contactLookupCallback, str}, this, RedirectController.com_huawei_welink_mail_main_activity_MailMainFragment$66$1$PatchRedirect);
    }

    @Override
    public void run() {
        // The body is skipped when the redirect reports isSupport.
        if (!RedirectProxy.redirect("run()", new Object[0], this, RedirectController.com_huawei_welink_mail_main_activity_MailMainFragment$66$1$PatchRedirect).isSupport) {
            ContactLookupCallback contactLookupCallback = this.callback;
            MailMainFragment.access$7100(contactLookupCallback.fragment, this.contacts, contactLookupCallback.email, contactLookupCallback.name);
        }
    }
}
