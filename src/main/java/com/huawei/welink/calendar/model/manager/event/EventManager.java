package com.huawei.welink.calendar.model.manager.event;

/**
 * 日程管理
 */
public class EventManager {
    private static final EventManager INSTANCE = new EventManager();

    public static EventManager getInstance() {
        return INSTANCE;
    }

    public void removeByClientUid(String clientUid) {
        CalendarEventCache.getInstance().remove(clientUid);
    }
}
