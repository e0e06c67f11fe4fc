package com.huawei.welink.calendar.util.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.it.w3m.core.utility.PackageUtils;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.data.cloud.CalendarViewTypeEnum;

/**
 * 日历设置：同步到手机日历的开关与范围、首页视图、同步与安装记录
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

    public static boolean isSyncToPhoneCalendar() {
        return isSyncEnabled();
    }

    /**
     * @return 保存假期数据时的应用版本号；0 未保存
     */
    public static int getHolidayDataVersion() {
        return prefs().getInt("holidayDataVersion", 0);
    }

    public static void updateHolidayDataVersion() {
        prefs().edit().putInt("holidayDataVersion", PackageUtils.getVersionCode()).apply();
    }

    public static void setConferenceLimitTime(String minutes) {
        prefs().edit().putString("conferenceLimitTime", minutes).apply();
    }

    public static String getConferenceLimitTime() {
        return prefs().getString("conferenceLimitTime", "");
    }

    public static long getInstallTime() {
        return prefs().getLong("installTime", 0L);
    }

    public static void setInstallTime(long time) {
        prefs().edit().putLong("installTime", time).apply();
    }

    public static boolean isFirstInstall() {
        return prefs().getBoolean("firstInstall", true);
    }

    public static void setFirstInstall(boolean firstInstall) {
        prefs().edit().putBoolean("firstInstall", firstInstall).apply();
    }

    /**
     * @return 上次同步日程的账号；无为空串
     */
    public static String getLastAccount() {
        return prefs().getString("lastAccount", "");
    }

    public static void setLastAccount(String account) {
        prefs().edit().putString("lastAccount", account).apply();
    }

    /**
     * @return 上次同步成功的日期(yyyyMMdd)
     */
    public static String getLastSyncDate() {
        return prefs().getString("lastSyncDate", "");
    }

    public static void setLastSyncDate(String date) {
        prefs().edit().putString("lastSyncDate", date).apply();
    }

    /**
     * @return 首页视图：日、三日或月
     */
    public static CalendarViewTypeEnum getViewType() {
        return CalendarViewTypeEnum.valueOf(prefs().getString("viewType", CalendarViewTypeEnum.DAY.name()));
    }

    public static void saveViewType(CalendarViewTypeEnum type) {
        prefs().edit().putString("viewType", type.name()).apply();
    }

    public static void clearAll() {
        prefs().edit().clear().apply();
    }

    public static boolean isSyncFlagOn() {
        return isSyncEnabled();
    }
}
