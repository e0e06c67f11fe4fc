/*
 * Launches the editor through WpsAppLauncher when its startup broadcast arrives, but only on
 * devices whose manufacturer matches a fixed name and only while wpsService holds an app. The
 * manufacturer test is computed once and cached in two static flags, which the static initialiser
 * clears. The launch is skipped silently when either condition fails.
 */
package com.huawei.it.w3m.core.mdm.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.huawei.app.recommend.model.RecommendedApp;
import com.huawei.document.service.LocalFileUtils;
import com.huawei.document.service.wps.WpsAppLauncher;
import com.huawei.idesk.sdk.exception.NoRMSAppFoundException;
import com.huawei.idesk.sdk.exception.NoRecommendedAppException;
import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

public class WPSStartupReceiver extends BroadcastReceiver {
    /**
     * False means isOppoDevice holds no result yet and isSupportPhone must compute it.
     */
    private static boolean isOppoChecked;
    private static boolean isOppoDevice;
    /**
     * Public and static; this class only reads and clears it, and onReceive launches nothing while
     * it is null.
     */
    public static RecommendedApp wpsService;

    static {
        // The static block resets state unless a redirect takes it over.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WPSStartupReceiver$PatchRedirect).isSupport) {
            resetState();
        }
    }

    public WPSStartupReceiver() {
        boolean isSupport = RedirectProxy.redirect("WPSStartupReceiver()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WPSStartupReceiver$PatchRedirect).isSupport;
    }

    /**
     * The first call reads Build.MANUFACTURER, compares it ignoring case and caches the answer;
     * later calls return the cached flag without reading Build again. A manufacturer string
     * differing only in letter case still matches, while any other manufacturer caches false for
     * the life of the process.
     */
    public static boolean isSupportPhone() {
        RedirectProxy.Result result = RedirectProxy.redirect("isSupportPhone()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WPSStartupReceiver$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // The manufacturer check is cached after the first call
        if (isOppoChecked) {
            return isOppoDevice;
        }
        String manufacturer = Build.MANUFACTURER;
        boolean isOppo = "oppo".equalsIgnoreCase(manufacturer);
        isOppoDevice = isOppo;
        isOppoChecked = true;
        return isOppo;
    }

    /**
     * Putting both flags back to false makes the next isSupportPhone call recompute.
     */
    private static void resetState() {
        isOppoDevice = false;
        isOppoChecked = false;
        wpsService = null;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (!RedirectProxy.redirect("onReceive(android.content.Context,android.content.Intent)", new Object[]{context, intent}, this, RedirectController.com_huawei_it_w3m_core_mdm_receiver_WPSStartupReceiver$PatchRedirect).isSupport) {
            // Logged before the action is checked, so it appears for every delivered intent, even
            // when nothing launches.
            LogMdmUtil.i("WPSStartupReceiver", "Start up WPS.");
            String action = intent.getAction();
            // Short-circuit order means isSupportPhone, and so the first caching, runs only for
            // the startup action.
            if (action != null && action.equals("cn.wps.moffice.service.startup") && isSupportPhone() && wpsService != null) {
                WpsAppLauncher launcher = LocalFileUtils.getWpsAppLauncher();
                try {
                    // Either launcher exception is printed and swallowed, with no retry.
                    launcher.startWps(wpsService);
                } catch (NoRecommendedAppException e) {
                    e.printStackTrace();
                } catch (NoRMSAppFoundException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @CallSuper
    public void hotfixCallSuper__onReceive(Context context, Intent intent) {
    }
}
