package com.huawei.welink.calendar.model.manager.holiday;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.welink.calendar.account.CalendarConfig;

/**
 * 工作日历所用的国家/地区
 */
public class HolidayCountryManager {
    private static final HolidayCountryManager INSTANCE = new HolidayCountryManager();

    public static HolidayCountryManager getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return CalendarConfig.getApplicationContext().getSharedPreferences("calendar_holiday_country", Context.MODE_PRIVATE);
    }

    public String getCountryCode() {
        return prefs().getString("code", "");
    }

    public String getCountryName() {
        return prefs().getString("name", "");
    }

    /**
     * @param code 国家代码
     * @param name 名称
     * @param nameEn 英文名称
     * @param area 地区
     * @param areaName 地区名称
     */
    public void setCountry(String code, String name, String nameEn, String area, String areaName) {
        prefs().edit().putString("code", code).putString("name", name).putString("nameEn", nameEn)
                .putString("area", area).putString("areaName", areaName).apply();
    }
}
