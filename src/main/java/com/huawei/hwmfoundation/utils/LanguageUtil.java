package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's language and the language of the meeting's voice prompts.
 */
public class LanguageUtil {
    public static Locale getLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.getLocales().isEmpty() ? Locale.getDefault() : config.getLocales().get(0);
    }

    /**
     * The language tag of the app, such as "zh-CN" or "en-US".
     */
    public static String getLanguage(Context context) {
        return getLocale(context).toLanguageTag();
    }

    /**
     * Voice prompts come in Chinese and English: Chinese for a Chinese locale, English otherwise.
     */
    public static String getRingLanguage(Locale locale) {
        return locale != null && "zh".equals(locale.getLanguage()) ? "zh-CN" : "en-US";
    }

    @SuppressWarnings("deprecation")
    public static void setLocale(Context context, String language) {
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(new Locale(language));
        res.updateConfiguration(config, res.getDisplayMetrics());
    }
}
