package com.huawei.it.w3m.core.font;

import android.content.Context;

import com.huawei.it.w3m.core.eventbus.FontSizeEvent;
import com.huawei.it.w3m.core.system.AppContextHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * The user's font size, kept as a percent of the standard size in the preferences. A new size is told to the modules
 * (FontSizeEvent), which draw their pages and cards again.
 */
public class FontManager {
    private static final String PREFS = "font_settings";
    private static final String KEY_PERCENT = "font_percent";

    public static void saveFontPercent(float size) {
        AppContextHolder.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putFloat(KEY_PERCENT, size).apply();
        FontSizeEvent event = new FontSizeEvent();
        event.from = "FontManager";
        EventBus.getDefault().post(event);
    }

    public static float getFontPercent() {
        return AppContextHolder.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .getFloat(KEY_PERCENT, 1f);
    }

    public static FontMode getFontMode() {
        return new FontMode(getFontPercent());
    }
}
