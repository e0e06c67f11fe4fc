/*
 * Holds the mail background auto-load flag in a static field that starts false, read and written
 * through static accessors.
 */
package com.huawei.it.w3m.core.mail;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class MailModuleSettings {
    /**
     * Shared by all callers in the process. The static block sets it to false unless RedirectProxy
     * reports isSupport for the static-block key, in which case it keeps the Java default, which
     * is also false.
     */
    private static boolean autoLoadInBackground;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mail_MailModuleSettings$PatchRedirect).isSupport) {
            resetAutoLoadInBackground();
        }
    }

    public static boolean isAutoLoadInBackground() {
        RedirectProxy.Result result = RedirectProxy.redirect("isAutoLoadinBackground()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mail_MailModuleSettings$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return autoLoadInBackground;
    }

    public static void setAutoLoadInBackground(boolean autoLoad) {
        if (RedirectProxy.redirect("setAutoLoadinBackground(boolean)", new Object[]{new Boolean(autoLoad)}, null, RedirectController.com_huawei_it_w3m_core_mail_MailModuleSettings$PatchRedirect).isSupport) {
            return;
        }
        autoLoadInBackground = autoLoad;
    }

    private static void resetAutoLoadInBackground() {
        autoLoadInBackground = false;
    }
}
