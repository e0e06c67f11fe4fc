package com.huawei.welink.calendar.model.manager.timezone;

import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.data.entity.TimeZoneItem;
import com.huawei.welink.calendar.util.date.TimeZoneUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

/**
 * 日程可选的时区：系统的各地区时区，按偏移排序
 */
public class TimeZoneFetcher {
    /**
     * 取到时区列表后(主线程)
     */
    public interface TimeZoneCallback {
        void onSuccess(List<TimeZoneItem> timezones);
    }

    public void fetch(final TimeZoneCallback callback) {
        CalendarConfig.runInBackground(() -> {
            List<TimeZoneItem> items = new ArrayList<>();
            for (String id : TimeZone.getAvailableIDs()) {
                if (id.contains("/") && !id.startsWith("Etc/") && !id.startsWith("SystemV/")) {
                    TimeZoneItem item = new TimeZoneItem();
                    item.id = id;
                    item.offsetMinutes = TimeZone.getTimeZone(id).getRawOffset() / 60000;
                    item.description = "(" + TimeZoneUtils.formatTimeZone(item.offsetMinutes) + ") " + id;
                    items.add(item);
                }
            }
            Collections.sort(items, (a, b) -> a.offsetMinutes != b.offsetMinutes ? Integer.compare(a.offsetMinutes, b.offsetMinutes) : a.id.compareTo(b.id));
            CalendarConfig.getMainHandler().post(() -> callback.onSuccess(items));
        });
    }
}
