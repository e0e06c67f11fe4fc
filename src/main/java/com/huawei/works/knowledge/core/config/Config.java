/*
 * Holds static settings for the knowledge module and decides whether logging is on. The static
 * initializer fills the whitelist, then init matches a user id against it and lets the
 * WelinkLogger setting override the result. Each method first passes its call to RedirectProxy and
 * runs its own body only when the returned result has isSupport false.
 */
package com.huawei.works.knowledge.core.config;

import com.huawei.welink.core.api.log.WelinkLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.Arrays;

/**
 * 业务配置
 *
 */
public class Config {

    public static final String UPDATE_TIME = "2021/01/13 10:00";

    /********************* 日志功能 *********************/
    public static boolean isLogSwitch;

    private static String[] WHITE_LIST = null;

    public static final boolean H5_DETAIL_COPY = false;

    public static final boolean ACACHE_ENABLE = true;

    public static final String ACACHE_VERSION = "28";

    static {
        // The log switch and whitelist get their values here only when redirect declines, and init
        // depends on WHITE_LIST having been filled at this point.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_knowledge_core_config_Config$PatchRedirect).isSupport) {
            staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N();
        }
    }

    public Config() {
        RedirectProxy.redirect("Config()", new Object[0], this, RedirectController.com_huawei_works_knowledge_core_config_Config$PatchRedirect);
    }

    /**
     * Turns logging on for whitelisted users, or whenever the platform forces it.
     */
    public static void init(String uid) {
        if (RedirectProxy.redirect("init(java.lang.String)", new Object[]{uid}, null, RedirectController.com_huawei_works_knowledge_core_config_Config$PatchRedirect).isSupport) {
            return;
        }
        // Uses an exact, case-sensitive equals match of uid against the whitelist entries.
        isLogSwitch = Arrays.asList(WHITE_LIST).contains(uid);
        // Runs after the whitelist check, so an enabled logger turns the switch on even for an
        // unlisted uid; it can never turn the switch off.
        if (WelinkLogger.getInstance().isLogEnabled()) isLogSwitch = true;
    }

    private static void staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N() {
        // Logging stays off until init is called.
        isLogSwitch = false;
        WHITE_LIST = new String[]{"sampleuser@example"};
    }

}
