package com.huawei.welink.calendar.ui.activity;

import android.os.Bundle;

import com.huawei.hwmail.eas.db.Events;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.model.manager.cloud.CloudServerDAOImpl;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;

import java.util.List;

/**
 * 别人分享的日程(extra "uid")：本地没有时从云日历按 UID 取回显示
 */
public class CalendarShareDetailActivity extends CalendarScheduleDetailActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (uid == null) {
            uid = getIntent().getStringExtra("uuid");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (uid != null && CalendarEventCache.getInstance().getEvent(uid) == null) {
            CalendarConfig.runInBackground(() -> {
                HttpResponse<String> response = new CloudServerDAOImpl().getCalendarByUuid(uid).execute();
                List<Events> events = response.getCode() == 200 ? CalendarEventCache.parseIcs(response.getBody()) : null;
                runOnUiThread(() -> show(events == null || events.isEmpty() ? null : events.get(0)));
            });
        }
    }
}
