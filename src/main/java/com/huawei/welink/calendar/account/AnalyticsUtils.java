package com.huawei.welink.calendar.account;

import android.content.Context;

import com.huawei.welink.calendar.util.CalendarLogger;

import java.util.Arrays;

/**
 * 日历的使用打点：事件名与参数写入日志
 */
public final class AnalyticsUtils {
    private static final String TAG = "CalendarAnalytics";

    private AnalyticsUtils() {
    }

    private static void report(String event, Object... values) {
        CalendarLogger.info(TAG, event + " " + Arrays.toString(values));
    }

    public static void reportSettingsOpened(Context context) {
        report("calendar_settings_opened");
    }

    public static void reportSyncState(Context context, boolean syncOn) {
        report("calendar_sync_state", syncOn);
    }

    public static void reportSyncSwitch(Context context, boolean syncOn) {
        report("calendar_sync_switch", syncOn);
    }

    public static void reportSyncDaysSelected(Context context, String days) {
        report("calendar_sync_days", days);
    }
}
