package com.huawei.hwmconf.presentation.util;

import android.content.res.Configuration;

import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmlogger.HCLog;

/**
 * Window-level reactions of the meeting's views to system changes.
 */
public class ConfViewUtils {
    private static final String TAG = ConfViewUtils.class.getSimpleName();

    private ConfViewUtils() {
    }

    /**
     * A switch between day and night theme while a float window shows brings the meeting screen
     * back, built again in the new theme.
     */
    public static void handleThemeChange(Configuration newConfig, int originNightMode) {
        int nightMode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isNight = nightMode == Configuration.UI_MODE_NIGHT_YES;
        boolean wasNight = originNightMode == android.app.UiModeManager.MODE_NIGHT_YES;
        if (isNight != wasNight) {
            HCLog.info(TAG, "theme changed, night: " + isNight);
            ConfRouter.returnToConf();
        }
    }
}
