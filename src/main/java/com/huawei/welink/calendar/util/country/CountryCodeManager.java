package com.huawei.welink.calendar.util.country;

import com.huawei.welink.calendar.model.manager.holiday.HolidayCountryManager;

/**
 * 当前工作日历的国家代码
 */
public class CountryCodeManager {
    private static final CountryCodeManager INSTANCE = new CountryCodeManager();

    public static CountryCodeManager getInstance() {
        return INSTANCE;
    }

    public String getCountryCode() {
        return HolidayCountryManager.getInstance().getCountryCode();
    }
}
