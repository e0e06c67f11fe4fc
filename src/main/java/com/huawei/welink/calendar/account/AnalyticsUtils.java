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

    public static void reportOpenTomorrow(Context context) {
        report("reportOpenTomorrow");
    }

    public static void reportOpenWithIntent(Context context) {
        report("reportOpenWithIntent");
    }

    public static void reportOpenWithoutIntent(Context context) {
        report("reportOpenWithoutIntent");
    }

    public static void reportTeamCalendarTab(Context context) {
        report("reportTeamCalendarTab");
    }

    public static void reportShowTeamLeaflet(Context context) {
        report("reportShowTeamLeaflet");
    }

    public static void reportNewTeamCalendarClick(Context context, String a0, String a1) {
        report("reportNewTeamCalendarClick", a0, a1);
    }

    public static void reportOpenTeamCalendarHome(Context context, String a0, String a1, String a2) {
        report("reportOpenTeamCalendarHome", a0, a1, a2);
    }

    public static void reportCreateTeamCalendar(Context context, String a0) {
        report("reportCreateTeamCalendar", a0);
    }

    public static void reportEditTeamCalendar(Context context, String a0) {
        report("reportEditTeamCalendar", a0);
    }

    public static void reportDeleteTeamCalendar(Context context, String a0) {
        report("reportDeleteTeamCalendar", a0);
    }

    public static void reportDeleteCalendarClick(Context context) {
        report("reportDeleteCalendarClick");
    }

    public static void reportPrivilegeUpdate(Context context, String a0) {
        report("reportPrivilegeUpdate", a0);
    }

    public static void trackShare(Context context) {
        report("trackShare");
    }

    public static void trackSetting(Context context) {
        report("trackSetting");
    }

    public static void trackAddSchedule(Context context) {
        report("trackAddSchedule");
    }

    public static void trackCreateSchedule(Context context, String a0) {
        report("trackCreateSchedule", a0);
    }

    public static void trackUpdateSchedule(Context context, String a0) {
        report("trackUpdateSchedule", a0);
    }

    public static void trackDeleteSchedule(Context context, String a0) {
        report("trackDeleteSchedule", a0);
    }

    public static void reportMoreCalendarTab(Context context, int tab) {
        report("reportMoreCalendarTab", tab);
    }

    public static void reportShareTeamCalendar(Context context) {
        report("reportShareTeamCalendar");
    }

    public static void reportEditTeamCalendar(Context context) {
        report("reportEditTeamCalendar");
    }

    public static void reportOpenTeamCalendar(Context context, String from, String groupId, String calendarId) {
        report("reportOpenTeamCalendar", from, groupId, calendarId);
    }

    public static void trackEditClick(Context context) {
        report("trackEditClick");
    }

    public static void trackDeleteClick(Context context) {
        report("trackDeleteClick");
    }

    public static void trackDeleteResult(Context context, String result) {
        report("trackDeleteResult", result);
    }

    public static void saveSyncDays(Context context, String days) {
        report("calendar_sync_days", days);
    }

    public static void reportSourceSetting(Context context) {
        report("calendar_source_setting");
    }

    public static void reportCalendarSource(Context context) {
        report("calendar_source_setting");
    }

    public static void onCalendarUnselected(Context context, String calendarName) {
        report("calendar_unselected", calendarName);
    }

    public static void onOpenTeamCalendar(Context context, String from, String groupId, String calendarId) {
        reportOpenTeamCalendar(context, from, groupId, calendarId);
    }

    public static void onOpenSharePermission(Context context) {
        report("calendar_share_permission");
    }

    public static void reportSubscribe(Context context, String cid, String name) {
        report("calendar_subscribe", cid, name);
    }

    public static void reportUnsubscribe(Context context, String cid, String name) {
        report("calendar_unsubscribe", cid, name);
    }

    public static void onSquareSubscribe(Context context, String cid, String name) {
        report("calendar_square_subscribe", cid, name);
    }

    public static void reportSubscriptionClick(Context context, String tab, String name, String cid) {
        report("calendar_subscription_click", tab, name, cid);
    }

    public static void onSubscriptionItemClick(Context context, String tab, String name, String cid) {
        reportSubscriptionClick(context, tab, name, cid);
    }
}
