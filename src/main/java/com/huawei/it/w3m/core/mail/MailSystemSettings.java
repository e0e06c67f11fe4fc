/*
 * Builds and caches the list of mail address suffixes treated as internal.
 * getInternalMailboxSuffixes fills a static list on first use, or after resetMailSettings has
 * emptied it. Off the intranet the list comes from the intra_normal_mailbox value in the platform
 * settings JSON; on a non-UAT intranet build it comes from the built-in array. In every case the
 * logged-in user's own suffix is appended.
 */
package com.huawei.it.w3m.core.mail;

import android.text.TextUtils;

import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.it.w3m.core.mdm.utils.WeLinkLoginedUserManager;
import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MailSystemSettings {
    /**
     * Cache returned to callers; when it is null or empty, the next getInternalMailboxSuffixes
     * call rebuilds it.
     */
    private static List<String> internalMailboxSuffixes;
    private static List<String> systemMailboxSuffixes;
    private static String logTag = null;
    /**
     * Filled by initDefaultValues from the static block, and stays null if RedirectProxy takes
     * that block.
     */
    private static String[] defaultInternalSuffixes = null;
    private static String[] sharedMailboxSuffixes = null;

    public MailSystemSettings() {
        RedirectProxy.redirect("MailSystemSettings()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mail_MailSystemSettings$PatchRedirect);
    }

    /**
     * Expects settings shaped like [{"modules":"<JSON array text>"}], where the module whose
     * modulename is email holds a settings string of key/value objects. Returns the comma-split
     * value of intra_normal_mailbox, or null when that key is absent or any parse step fails.
     */
    private static String[] loadIntraNormalMailboxes() {
        RedirectProxy.Result result = RedirectProxy.redirect("emailSystemSettings()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mail_MailSystemSettings$PatchRedirect);
        if (result.isSupport) {
            return (String[]) result.result;
        }
        String jsonString = CoreAdapter.wePlatformAPI().getSettings();
        String[] mailboxSuffixes = null;

        try {
            // Only the first element of the outer array is read, and modules is itself JSON text
            // that needs a second parse.
            String modulesStr = (new JSONArray(jsonString)).getJSONObject(0).getString("modules");
            JSONArray jArray = new JSONArray(modulesStr);
            JSONObject jObj;
            String key = "";
            String value = "";
            JSONArray settings = null;

            for (int i = 0; i < jArray.length(); i++) {
                jObj = jArray.getJSONObject(i);
                if ("email".equals(jObj.getString("modulename"))) {
                    settings = new JSONArray(jObj.getString("settings"));
                    break;
                }
            }

            // A missing "email" module fails here and is logged by the outer catch
            for (int i = 0; i < settings.length(); i++) {
                jObj = settings.getJSONObject(i);

                try {
                    key = jObj.getString("key");
                    value = jObj.getString("value");
                } catch (JSONException e) {
                    LogMdmUtil.e(logTag, "emailSystemSettings JSONException:" + e);
                    // An entry missing key or value is skipped by blanking value; key may still
                    // hold the previous entry's key, but the empty value stops it being used.
                    value = "";
                }
                if (value != null && !TextUtils.isEmpty(value)) {
                    if ("intra_normal_mailbox".equals(key)) {
                        try {
                            if (!TextUtils.isEmpty(value)) {
                                // If the key appears more than once, the last value wins. split
                                // keeps spaces, so "@a.example, @b.example" yields "@a.example"
                                // and " @b.example".
                                mailboxSuffixes = value.split(",");
                            }
                        } catch (Exception e) {
                            LogMdmUtil.e(logTag, "intra_normal_mailbox exception:" + e.getLocalizedMessage());
                        }
                    }
                }
            }

            return mailboxSuffixes;
        } catch (Exception e) {
            LogMdmUtil.e(logTag, "emailSystemSettings Exception:" + e);
        }
        return mailboxSuffixes;
    }

    /**
     * Rebuilds only when the cache is null or empty, so a list that ends up with zero entries (no
     * suffix source and no login email) is rebuilt on every call.
     */
    public static final List<String> getInternalMailboxSuffixes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInternalMailboxSuffix()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mail_MailSystemSettings$PatchRedirect);
        if (result.isSupport) {
            return (List) result.result;
        }
        if (internalMailboxSuffixes == null || (internalMailboxSuffixes != null && internalMailboxSuffixes.isEmpty())) {
            List<String> mailboxSuffixList = null;
            internalMailboxSuffixes = new ArrayList<>();
            String loginEmailSuffix = getLoginEmailSuffix();
            // On a UAT intranet build neither branch supplies suffixes, which leaves only the
            // login suffix.
            if (!CoreAdapter.wePlatformAPI().isIntranet()) {
                String[] mailboxSuffixes = loadIntraNormalMailboxes();
                if (mailboxSuffixes != null && mailboxSuffixes.length > 0) {
                    mailboxSuffixList = Arrays.asList(mailboxSuffixes);
                }
            } else if (!CoreAdapter.wePlatformAPI().isIntranet() || PackageUtils.ReleaseType.UAT != PackageUtils.getReleaseType()) {
                // Built-in suffixes apply to every non-UAT intranet build
                String[] mailboxSuffixes = defaultInternalSuffixes;
                if (mailboxSuffixes.length > 0) {
                    mailboxSuffixList = Arrays.asList(mailboxSuffixes);
                }
            }

            if (mailboxSuffixList != null) {
                // Copied into a new ArrayList because Arrays.asList returns a fixed-size list and
                // the login suffix is added below.
                internalMailboxSuffixes = new ArrayList<>(mailboxSuffixList);
            }

            if (internalMailboxSuffixes == null) {
                internalMailboxSuffixes = new ArrayList<>();
            }

            if (!TextUtils.isEmpty(loginEmailSuffix)) {
                internalMailboxSuffixes.add(loginEmailSuffix);
            }

            LogMdmUtil.i(logTag, "getInternalMailboxSuffix size:" + internalMailboxSuffixes.size());
        }

        return internalMailboxSuffixes;
    }

    /**
     * @return the system (shared) mailboxes' addresses
     */
    public static final List<String> getSystemMailboxSuffixes() {
        if (systemMailboxSuffixes == null || systemMailboxSuffixes.isEmpty()) {
            systemMailboxSuffixes = new ArrayList<>(Arrays.asList(sharedMailboxSuffixes));
        }
        return systemMailboxSuffixes;
    }

    private static String getLoginEmailSuffix() {
        RedirectProxy.Result result = RedirectProxy.redirect("getLoginEmailSuffix()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mail_MailSystemSettings$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        String loginEmail = Objects.toString(WeLinkLoginedUserManager.getInstance().getEmail(), "");
        loginEmail = loginEmail.replace("[", "");
        loginEmail = loginEmail.replace("]", "");
        String loginEmailSuffix = "";
        if (!TextUtils.isEmpty(loginEmail) && loginEmail.contains("@")) {
            String[] emailSplit = loginEmail.split("@");
            if (emailSplit.length > 1 && !TextUtils.isEmpty(emailSplit[1])) {
                loginEmailSuffix = String.format(Locale.ENGLISH, "%s%s", "@", emailSplit[1]);
            }
        }

        return loginEmailSuffix;
    }

    /**
     * Empties the list in place, which is enough to force a rebuild because an empty cache counts
     * as unbuilt. Any caller still holding a previously returned list sees it cleared as well.
     */
    public static void resetMailSettings() {
        if (RedirectProxy.redirect("resetMailSettings()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mail_MailSystemSettings$PatchRedirect).isSupport) {
            return;
        }

        if (internalMailboxSuffixes != null) {
            internalMailboxSuffixes.clear();
        }

        if (systemMailboxSuffixes != null) {
            systemMailboxSuffixes.clear();
        }
    }

    /**
     * Sets the log tag and the built-in suffix arrays, and runs only from the static block below.
     */
    private static void initDefaultValues() {
        logTag = MailSystemSettings.class.getSimpleName();
        defaultInternalSuffixes = new String[]{"@corp.example", "@notesmail.corp-cn.example", "@notesmail.corp.example", "@Example Exchange Org", "@chips.example", "@partner-tech.example", "@htms.corp.example", "@info.corp.example", "corp.example", "@corp-partners.example", "@corp", "@customer-eu.example", "alliance-partners.example", "@pmail.corp.example"};
        sharedMailboxSuffixes = new String[]{"system@notesmail.corp.example"};
    }

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mail_MailSystemSettings$PatchRedirect).isSupport) {
            initDefaultValues();
        }
    }
}
