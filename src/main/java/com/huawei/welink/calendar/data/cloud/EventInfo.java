package com.huawei.welink.calendar.data.cloud;

import java.util.List;

/**
 * 一个订阅日历的日程
 */
public class EventInfo {
    public List<EventBean> events;
}
