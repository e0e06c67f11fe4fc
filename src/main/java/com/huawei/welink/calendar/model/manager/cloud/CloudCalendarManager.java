package com.huawei.welink.calendar.model.manager.cloud;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.welink.calendar.account.CalendarConfig;

/**
 * 云端日历同步信息：团队日历列表的版本标记
 */
public class CloudCalendarManager {
    private static final CloudCalendarManager INSTANCE = new CloudCalendarManager();

    public static CloudCalendarManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return CalendarConfig.getApplicationContext().getSharedPreferences("calendar_cloud", Context.MODE_PRIVATE);
    }

    public void setTeamCalendarTag(String tag) {
        prefs().edit().putString("teamCalendarTag", tag).apply();
    }

    /**
     * 上次同步到的团队日历列表标记，作为 If-None-Match 发给服务端
     *
     * @return 标记，未同步过为空串
     */
    public String getLightAppName() {
        return prefs().getString("teamCalendarTag", "");
    }
}
