/*
 * Gives static access to one MailApi2 held in the public mailApi field. Something must assign that
 * field first, or getMailApi returns null unless RedirectProxy supplies a result.
 */
package com.huawei.it.w3m.core.mail;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class MailHolder {

    public static MailApi2 mailApi;

    public static MailApi2 getMailApi() {
        RedirectProxy.Result result = RedirectProxy.redirect("weMail()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mail_Mail$PatchRedirect);
        if (result.isSupport) {
            return (MailApi2) result.result;
        }
        return mailApi;
    }
}
