package com.huawei.preconfui.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The language of the module's texts.
 */
public final class LanguageUtil {
    private LanguageUtil() {
    }

    /**
     * The language the context's resources are in (a BCP 47 tag).
     */
    public static String getCurrentLanguage(Context context) {
        return getLanguage(context);
    }

    public static String getLanguage(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).toLanguageTag();
    }

    /**
     * Applies the language (a BCP 47 tag) to the context's resources.
     */
    public static void setLanguage(String languageTag, Context context) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(languageTag));
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
