package com.huawei.welink.calendar.model.manager.holiday;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.welink.calendar.account.CalendarConfig;

/**
 * 假期数据(按国家保存的假期与各人的假期状态)
 */
public final class HolidayManager {
    private HolidayManager() {
    }

    private static SharedPreferences data() {
        return CalendarConfig.getApplicationContext().getSharedPreferences("calendar_holiday_data", Context.MODE_PRIVATE);
    }

    private static SharedPreferences status() {
        return CalendarConfig.getApplicationContext().getSharedPreferences("calendar_holiday_status", Context.MODE_PRIVATE);
    }

    public static void resetHolidayData() {
        data().edit().clear().apply();
    }

    public static void resetHolidayStatus() {
        status().edit().clear().apply();
    }

    public static void clearAllHolidayData() {
        resetHolidayData();
        resetHolidayStatus();
        HolidaySyncManager.getInstance().reset();
    }
}
