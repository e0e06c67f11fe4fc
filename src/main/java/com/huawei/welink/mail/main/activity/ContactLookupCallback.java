/*
 * Receives the result of an asynchronous mail contact lookup for one email and name pair and
 * routes it back to a MailMainFragment. An empty or null result, and any failure, go straight to
 * MailMainFragment.access$7000 on whatever thread delivered them. A non-empty result is wrapped in
 * a ContactResultRunnable and posted to the main looper. The fragment, email and name are fixed at
 * construction, and that runnable reads them later.
 */
package com.huawei.welink.mail.main.activity;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.it.w3m.appmanager.callback.AttachmentListHolder;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.mail.log.LogUtils;

public class ContactLookupCallback implements AttachmentListHolder {
    final String email;

    final MailMainFragment fragment;

    final String name;

    ContactLookupCallback(MailMainFragment mailMainFragment, String str, String str2) {
        this.fragment = mailMainFragment;
        this.email = str;
        this.name = str2;
        RedirectProxy.redirect("MailMainFragment$66(com.huawei.welink.mail.main.activity.MailMainFragment,java.lang.String,java.lang.String)", new Object[]{mailMainFragment, str, str2}, this, RedirectController.com_huawei_welink_mail_main_activity_MailMainFragment$66$PatchRedirect);
    }

    public void success(String str) {
        if (!RedirectProxy.redirect("success(java.lang.String)", new Object[]{str}, this, RedirectController.com_huawei_welink_mail_main_activity_MailMainFragment$66$PatchRedirect).isSupport) {
            LogUtils.debug("asd", "thread22:" + Thread.currentThread());
            // TextUtils.isEmpty is true for null as well as "", so a null result takes this same
            // path.
            if (TextUtils.isEmpty(str)) {
                LogUtils.debug("MailMainFragment", "get mail contact empty!");
                MailMainFragment.access$7000(this.fragment, this.email, this.name);
                return;
            }
            // Hand the result over to the UI thread
            new Handler(Looper.getMainLooper()).post(new ContactResultRunnable(this, str));
        }
    }

    @Override
    public void failure(Exception exc) {
        if (RedirectProxy.redirect("failure(java.lang.Exception)", new Object[]{exc}, this, RedirectController.com_huawei_welink_mail_main_activity_MailMainFragment$66$PatchRedirect).isSupport) {
            return;
        }
        LogUtils.debug("MailMainFragment", "get mail contact fail!");
        MailMainFragment.access$7000(this.fragment, this.email, this.name);
    }

    @Override
    public void success(Object obj) {
        if (RedirectProxy.redirect("success(java.lang.Object)", new Object[]{obj}, this, RedirectController.com_huawei_welink_mail_main_activity_MailMainFragment$66$PatchRedirect).isSupport) {
            return;
        }
        // Because of the cast, a non-String result throws ClassCastException here, while a null
        // passes through and ends up in the empty branch.
        success((String) obj);
    }
}
