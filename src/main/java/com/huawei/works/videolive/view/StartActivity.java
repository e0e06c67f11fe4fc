package com.huawei.works.videolive.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.huawei.works.videolive.common.utils.AppContextHolder;

import java.util.Locale;

/**
 * Starts the app anew in another language (the player's language menu): the app's resources take the language
 * and the launcher screen opens again.
 */
public class StartActivity {
    public static void switchLanguage(String language, boolean restart) {
        Context context = AppContextHolder.getContext();
        Locale locale = Locale.forLanguageTag(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (restart && launcher != null) {
            launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(launcher);
        }
    }
}
