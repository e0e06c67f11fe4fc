/*
 * Implements MailApi2 by handing each call to another class. Suffix lists and the settings reset
 * go to MailSystemSettings, the auto-load flag goes to MailModuleSettings, and the policy-mail
 * calls go to LocalFileUtils. The policy operations act only when CoreAdapter reports an intranet
 * platform; otherwise they return null or false, or do nothing. Every method first lets
 * RedirectProxy take the call and returns the proxy's result when isSupport is set.
 */
package com.huawei.it.w3m.core.mail;

import com.huawei.mdm.file.LocalFileUtils;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

import org.json.JSONArray;

public class MailApiImpl implements MailApi2 {
    public MailApiImpl() {
        RedirectProxy.redirect("MailAPIImpl()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mail_MailAPIImpl$PatchRedirect);
    }

    @Override
    public void deletePolicyMailCallback(JSONArray callbackPara) {
        if (RedirectProxy.redirect("deletePolicyMailCallback(org.json.JSONArray)", new Object[]{callbackPara}, this, RedirectController.com_huawei_it_w3m_core_mail_MailAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Off the intranet the callback is dropped without any log entry.
        if (!CoreAdapter.wePlatformAPI().isIntranet()) {
            return;
        }
        LocalFileUtils.deletePolicyMails(callbackPara);
        LogMdmUtil.i("MailApiImpl", "finish deletePolicyMailCallback");
    }

    @Override
    public JSONArray queryPolicyMail(JSONArray fileInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("querytPolicyMail(org.json.JSONArray)", new Object[]{fileInfo}, this, RedirectController.com_huawei_it_w3m_core_mail_MailAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (JSONArray) result.result;
        }
        if (!CoreAdapter.wePlatformAPI().isIntranet()) {
            // Callers must handle null, which is also what they get when the query throws.
            return null;
        }
        // Starts as null, so a failure inside queryPolicyMails leaves null as the result. The
        // exception is logged rather than rethrown, and the finish log line runs either way.
        JSONArray jsonArray = null;
        try {
            jsonArray = LocalFileUtils.queryPolicyMails(fileInfo);
        } catch (Exception e) {
            LogMdmUtil.e("MailApiImpl", "finish querytPolicyMail Exception:" + e.getMessage());
        }
        LogMdmUtil.i("MailApiImpl", "finish querytPolicyMail");
        return jsonArray;
    }

    @Override
    public List<String> getInternalMailboxSuffix() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInternalMailboxSuffix()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mail_MailAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        // MailSystemSettings caches this list after building it, and the caller receives that
        // cached instance, not a copy.
        return MailSystemSettings.getInternalMailboxSuffixes();
    }

    @Override
    public boolean hasMailPolicy() {
        RedirectProxy.Result result = RedirectProxy.redirect("hasMailPolicy()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mail_MailAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        if (!CoreAdapter.wePlatformAPI().isIntranet()) {
            return false;
        }
        // Defaults to false, so an exception from hasMailPolicy reads as "no policy" instead of
        // reaching the caller.
        boolean hasPolicy = false;
        try {
            hasPolicy = LocalFileUtils.hasMailPolicy();
        } catch (Exception e) {
            LogMdmUtil.e("MailApiImpl", "finish hasMailPolicy Exception:" + e.getMessage());
        }
        LogMdmUtil.i("MailApiImpl", "finish hasMailPolicy :" + hasPolicy);
        return hasPolicy;
    }

    @Override
    public void resetMailSettings() {
        if (RedirectProxy.redirect("resetMailSettings()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mail_MailAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Empties the cached suffix list, so the next suffix request rebuilds it from the current
        // settings and login email.
        MailSystemSettings.resetMailSettings();
    }

    @Override
    public boolean isAutoLoadInBackground() {
        RedirectProxy.Result result = RedirectProxy.redirect("isAutoLoadinBackground()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mail_MailAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return ((Boolean) result.result).booleanValue();
        }
        return MailModuleSettings.isAutoLoadInBackground();
    }

    @Override
    public List<String> getSystemMailboxSuffix() {
        RedirectProxy.Result result = RedirectProxy.redirect("getSystemMailboxSuffix()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mail_MailAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        return MailSystemSettings.getSystemMailboxSuffixes();
    }

    @Override
    public void setAutoLoadInBackground(boolean autoLoad) {
        if (RedirectProxy.redirect("setAutoLoadinBackground(boolean)", new Object[]{new Boolean(autoLoad)}, this, RedirectController.com_huawei_it_w3m_core_mail_MailAPIImpl$PatchRedirect).isSupport) {
            return;
        }
        // Stored in a static field of MailModuleSettings, so the value is shared by every
        // MailApiImpl instance.
        MailModuleSettings.setAutoLoadInBackground(autoLoad);
    }
}
