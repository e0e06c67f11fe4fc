package com.huawei.welink.calendar.common;

import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;

/**
 * 打开日历首页时的准备：首次打开记下安装时间；日历来源改变后也在后台重跑并刷新日程
 */
public class CalendarStartupTask implements Runnable {
    @Override
    public void run() {
        if (CalendarPreferences.getInstallTime() == 0) {
            CalendarPreferences.setInstallTime(System.currentTimeMillis());
        }
    }

    public void execute() {
        CalendarConfig.runInBackground(() -> {
            run();
            AccountUtil.initCalendarSource();
        });
    }
}
