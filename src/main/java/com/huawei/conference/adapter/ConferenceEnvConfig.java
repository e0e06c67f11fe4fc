package com.huawei.conference.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.WindowManager;

import com.huawei.hwmconf.presentation.CommonUiConfig;
import com.huawei.it.w3m.core.mdm.MDM;
import com.huawei.it.w3m.core.system.AppContextHolder;
import com.huawei.it.w3m.core.utility.WatermarkUtils;
import com.huawei.welink.module.injection.core.ModuleInjector;

/**
 * The environment the conference module runs in. This app is the standard one, not the Zoom edition
 * (whose leave menu has no "end meeting" entry).
 */
public class ConferenceEnvConfig {
    private static boolean zoomEnv;

    private static boolean zoomInConf;

    private ConferenceEnvConfig() {
    }

    public static boolean isZoomEnv() {
        return zoomEnv;
    }

    /**
     * Whether this is a customized edition, whose meeting menus offer its own live and rating entries in place of
     * inviting; this app is the standard one.
     */
    public static boolean isCustomEnvironment() {
        return false;
    }

    /**
     * Whether the app is the meeting edition, which carries the video meeting module (welink.videomeeting):
     * there the module keeps a history of meetings and reports poor connections.
     */
    public static boolean isMeetingMode() {
        return ModuleInjector.getInstance().hasModule("welink.videomeeting");
    }

    /** In the Zoom edition, whether its user is in a meeting (told to the Zoom process). */
    public static void setZoomInConf(Context context, boolean inConf) {
        zoomInConf = inConf;
    }

    /** Whether the user may share the screen in the meeting, as the conference module's permission set it. */
    public static boolean isShareEnabled() {
        return CommonUiConfig.getInstance().isHasSharePermission();
    }

    /** Whether the app's security policy (not the meeting) rules screenshots: it forbids screen capture. */
    public static boolean isThirdPartyControlScreenshot() {
        return !MDM.getInstance().isScreenCaptureAllowed("welink.conference");
    }

    /** Forbids or allows screenshots of the screen shown (none: nothing). */
    public static void setScreenShotForbidden(Activity activity, boolean forbidden) {
        if (activity == null) {
            return;
        }
        if (forbidden) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /** The screen shown goes back to the app's screenshot rule as a meeting ends: forbidden or not. */
    public static void resetActivity(Activity activity, boolean forbidden) {
        setScreenShotForbidden(activity, forbidden);
    }

    /** Whether meeting avatars are only drawn from the attendees' names; this app shows the contacts' pictures. */
    public static boolean isNameAvatarOnly() {
        return false;
    }

    /** The app's watermark tile (the signed-in account) for the meeting screens. */
    public static Bitmap getWatermarkBitmap(Activity activity) {
        return WatermarkUtils.getWatermarkDefault(activity);
    }

    public static Context getContext() {
        return AppContextHolder.getApplicationContext();
    }
}
