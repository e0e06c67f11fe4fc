package com.huawei.welink.calendar.util.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.welink.calendar.account.CalendarConfig;

/**
 * 日历设置：同步到手机日历的开关与范围
 */
public final class CalendarPreferences {
    private CalendarPreferences() {
    }

    private static SharedPreferences prefs() {
        return CalendarConfig.getApplicationContext().getSharedPreferences("calendar_settings", Context.MODE_PRIVATE);
    }

    /**
     * @return 同步范围序号：0 两周，1 一个月，2 三个月，3 六个月
     */
    public static int getSyncScope() {
        return prefs().getInt("syncScope", 1);
    }

    /**
     * @return 是否同步到手机日历
     */
    public static boolean isSyncEnabled() {
        return prefs().getBoolean("syncEnabled", false);
    }

    public static void saveSyncConfig(int scope, boolean enabled) {
        prefs().edit().putInt("syncScope", scope).putBoolean("syncEnabled", enabled).apply();
    }
}
