package com.huawei.hwmail.setting;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * 邮箱设置
 */
public class MailSettings {
    /**
     * 日历同步范围的默认值：一个月
     */
    private static final String DEFAULT_CALENDAR_LOOK_BACK = "5";

    private static final MailSettings INSTANCE = new MailSettings();

    public static MailSettings getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return WelinkCoreApi.getInstance().getApplicationContext().getSharedPreferences("mail_settings", Context.MODE_PRIVATE);
    }

    /**
     * @return 日历同步范围："0" 不限，"4" 两周，"5" 一个月，"6" 三个月，"7" 六个月
     */
    public String getCalendarSyncLookBack() {
        return prefs().getString("calendarSyncLookBack", DEFAULT_CALENDAR_LOOK_BACK);
    }

    public void setCalendarSyncLookBack(String value) {
        prefs().edit().putString("calendarSyncLookBack", value).apply();
    }
}
