/*
 * Maps each ADAL Logger.LogLevel ordinal to a code (Info 1, Warn 2, Debug 3, Error 4) that the
 * ADAL log bridge in WPSUtils switches on. The table is built once in the static block, unless the
 * redirect there reports isSupport.
 */
package com.huawei.it.w3m.core.mdmview.utils;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.microsoft.aad.adal.Logger;

public class LogLevelMap {
    static int[] levelOrdinals;

    static {
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdmview_utils_WPSUtils$6$PatchRedirect).isSupport) {
            initLevelMap();
        }
    }

    private static void initLevelMap() {
        levelOrdinals = new int[Logger.LogLevel.values().length];
        try {
            // A level missing at runtime throws NoSuchFieldError; catching it leaves that slot at
            // 0, which the switch sends to verbose logging.
            levelOrdinals[Logger.LogLevel.Info.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levelOrdinals[Logger.LogLevel.Warn.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levelOrdinals[Logger.LogLevel.Debug.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            levelOrdinals[Logger.LogLevel.Error.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
