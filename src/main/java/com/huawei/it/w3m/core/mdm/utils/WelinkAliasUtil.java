/*
 * Maps a module alias string to the name of its screenshot switch key, and builds the lookup table
 * lazily on the first query. Unless the redirect reports isSupport, the static initializer creates
 * an empty map and clears isLoad. getAliaScreenShotKey then fills the map once through
 * loadWeLinkAliaScreenShotKey and reads from it while holding the class lock. An alias with no
 * entry gives an empty string, never null.
 */
package com.huawei.it.w3m.core.mdm.utils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.HashMap;
import java.util.Map;

public class WelinkAliasUtil {
    public static final String BROWSER = "welink.browser";
    public static final String CALENDAR = "welink.calendar";
    public static final String CLOUDNOTE = "welink.cloudnote";
    public static final String CONTACTS = "welink.contacts";
    public static final String IM = "welink.im";
    public static final String KNOWLEDGE = "welink.knowledge";
    public static final String LIVE = "welink.live";
    public static final String LOCKER = "welink.security.locker";
    public static final String MAIL = "welink.mail";
    public static final String MAIL_PWD = "welink.mail.login";
    public static final String MDM = "welink.mdm";
    public static final String MEETING = "welink.meeting";
    public static final String ONEBOX = "welink.onebox";
    public static final String PUBLIC_ACCOUNT = "welink.publicaccount";
    public static final String RMS = "welink.rms.login";
    public static final String SEARCH = "welink.search";
    public static final String VIDEO = "welink.video";
    public static final String WECODE = "welink.wecode";
    /**
     * Must be assigned by staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N before the first lookup,
     * because both the loader and the getter use it without a null check.
     */
    private static Map<String, String> aliaScreenShotSwitchMap = null;
    /**
     * Set only after every entry has been put, so lookups keep reloading the table until one full
     * load has finished.
     */
    private static boolean isLoad;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdm_utils_WelinkAliasUtil$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public WelinkAliasUtil() {
        RedirectProxy.redirect("WelinkAliasUtil()", new Object[0], this,
                RedirectController.com_huawei_it_w3m_core_mdm_utils_WelinkAliasUtil$PatchRedirect);
    }

    private static void loadWeLinkAliaScreenShotKey() {
        if (RedirectProxy.redirect("loadWeLinkAliaScreenShotKey()", new Object[0], null,
                RedirectController.com_huawei_it_w3m_core_mdm_utils_WelinkAliasUtil$PatchRedirect).isSupport) {
            return;
        }
        // Clearing first means a repeated load leaves exactly these fifteen entries. LOCKER,
        // MAIL_PWD and RMS get no entry, so their lookups return "".
        aliaScreenShotSwitchMap.clear();
        aliaScreenShotSwitchMap.put(IM, "im_screenshot.enabled");
        aliaScreenShotSwitchMap.put(MAIL, "mail_screenshot.enabled");
        aliaScreenShotSwitchMap.put(ONEBOX, "onebox_screenshot.enabled");
        aliaScreenShotSwitchMap.put(WECODE, "wecode_screenshot.enabled");
        aliaScreenShotSwitchMap.put(BROWSER, "browser_screenshot.enabled");
        aliaScreenShotSwitchMap.put(MEETING, "meeting_screenshot.enabled");
        aliaScreenShotSwitchMap.put(CLOUDNOTE, "cloudnote_screenshot.enabled");
        aliaScreenShotSwitchMap.put(KNOWLEDGE, "knowledge_screenshot.enabled");
        aliaScreenShotSwitchMap.put(PUBLIC_ACCOUNT, "officialaccount_screenshot.enabled");
        aliaScreenShotSwitchMap.put(MDM, "office_screenshot.enabled");
        aliaScreenShotSwitchMap.put(CONTACTS, "mdm_screenshot_contact.enabled");
        aliaScreenShotSwitchMap.put(LIVE, "mdm_live_screenshot.enabled");
        aliaScreenShotSwitchMap.put(VIDEO, "video_screenshot.enabled");
        aliaScreenShotSwitchMap.put(CALENDAR, "calendar_screenshot.enabled");
        aliaScreenShotSwitchMap.put(SEARCH, "search_screenshot.enabled");
        isLoad = true;
    }

    /**
     * The synchronized modifier and the inner block lock the same class monitor, and the lock is
     * reentrant, so the nesting is harmless. The load check and the read both happen under it, so
     * no caller sees a half-filled map. Example: "welink.im" returns "im_screenshot.enabled", and
     * "welink.mail.login" returns "". A null alias is not in the HashMap, so it also returns "".
     */
    public static synchronized String getAliaScreenShotKey(String alias) {
        String key;
        synchronized (WelinkAliasUtil.class) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("getAliaScreenShotKey(java.lang.String)", new Object[]{alias}, null,
                    RedirectController.com_huawei_it_w3m_core_mdm_utils_WelinkAliasUtil$PatchRedirect);
            if (redirect.isSupport) {
                return (String) redirect.result;
            }
            if (!isLoad) {
                loadWeLinkAliaScreenShotKey();
            }
            key = "";
            if (aliaScreenShotSwitchMap.containsKey(alias)) {
                key = aliaScreenShotSwitchMap.get(alias);
            }
        }
        return key;
    }

    /**
     * Called only from the static initializer. It resets both fields so the first
     * getAliaScreenShotKey call loads the table.
     */
    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        aliaScreenShotSwitchMap = new HashMap<>();
        isLoad = false;
    }
}
