package com.huawei.welink.calendar.account;

import androidx.core.content.pm.ShortcutManagerCompat;

/**
 * 桌面快捷方式支持
 */
public final class ShortcutSupportUtils {
    private ShortcutSupportUtils() {
    }

    public static boolean isSupported() {
        return ShortcutManagerCompat.isRequestPinShortcutSupported(CalendarConfig.getApplicationContext());
    }
}
