package com.huawei.welink.calendar.model.manager.conference;

import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.model.manager.cloud.CloudHolidayRequest;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会议日程的准备：取当前租户的会议时长限制
 */
public class ConferenceTaskManager {
    private static final ConferenceTaskManager INSTANCE = new ConferenceTaskManager();

    public static ConferenceTaskManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        CalendarConfig.runInBackground(() -> {
            try {
                Object body = new CloudHolidayRequest().queryTenantConfig(AccountUtil.getTenantId()).getBody();
                JSONArray data = new JSONObject(String.valueOf(body)).getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    if ("CONF_LENGTH".equals(data.getJSONObject(i).optString("code"))) {
                        CalendarPreferences.setConferenceLimitTime(data.getJSONObject(i).optString("value"));
                    }
                }
            } catch (Exception e) {
                CalendarLogger.error("ConferenceTaskManager", e);
            }
        });
    }
}
