package com.huawei.hwmail.eventbus;

import java.util.List;

/**
 * 订阅日历的日程推送：类型、数量与日程ID
 */
public class CalendarSubscriptionEvent {
    private String type;

    private int count;

    private List<String> ids;

    private List<String> clientUids;

    public CalendarSubscriptionEvent() {
    }

    public CalendarSubscriptionEvent(String type, List<String> ids, List<String> clientUids) {
        this.type = type;
        this.ids = ids;
        this.clientUids = clientUids;
        this.count = ids == null ? 0 : ids.size();
    }

    public String getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public List<String> getIds() {
        return ids;
    }

    public List<String> getClientUids() {
        return clientUids;
    }
}
