package com.huawei.hwmail.eventbus;

import java.util.List;

/**
 * 日程推送：类型(新增/修改/删除)、数量与日程ID
 */
public class CalendarEvent {
    private String type;

    private int count;

    private List<String> ids;

    private List<String> clientUids;

    public CalendarEvent() {
    }

    public CalendarEvent(String type, List<String> ids, List<String> clientUids) {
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
