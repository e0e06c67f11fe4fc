package com.huawei.welink.calendar.model.manager.event;

import com.huawei.hwmail.database.MailDatabase;
import com.huawei.hwmail.eas.db.Events;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日程缓存：按天读取本地数据库，缓存到日程变化为止
 */
public class CalendarEventCache {
    private static final CalendarEventCache INSTANCE = new CalendarEventCache();

    private static final long DAY_SECONDS = 86400L;

    private final Map<Long, List<Events>> days = new ConcurrentHashMap<>();

    public static CalendarEventCache getInstance() {
        return INSTANCE;
    }

    /**
     * 某天的日程
     *
     * @param dayStartSeconds 当天零点(秒)
     * @return 与当天相交的日程
     */
    public List<Events> getDayEvents(long dayStartSeconds) {
        return days.computeIfAbsent(dayStartSeconds,
                day -> MailDatabase.getInstance().queryEvents(day, day + DAY_SECONDS));
    }

    /**
     * 日程被删除或改变后丢弃缓存
     *
     * @param clientUid 日程ID
     */
    public void remove(String clientUid) {
        days.clear();
    }
}
