package com.huawei.it.w3m.core.utility;

import android.content.res.Configuration;
import android.content.res.Resources;

import com.huawei.it.w3m.core.system.AppContextHolder;

import java.util.Locale;

/**
 * The app's language ("zh" or "en") and display mode.
 */
public class LocaleUtils {
    public static String getLanguage() {
        return isChinese() ? "zh" : "en";
    }

    public static String getCurrentLanguage() {
        return getLanguage();
    }

    public static boolean isChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    public static boolean isChineseLocale() {
        return isChinese();
    }

    public static boolean isEnglish() {
        return !isChinese();
    }

    public static boolean isDarkMode() {
        return (AppContextHolder.getApplicationContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * Sets the resources' locale to the app's language.
     */
    public static void repairResourcesLanguage(Resources resources) {
        Configuration config = resources.getConfiguration();
        config.setLocale(Locale.getDefault());
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void applyLocale(Resources resources) {
        repairResourcesLanguage(resources);
    }
}
