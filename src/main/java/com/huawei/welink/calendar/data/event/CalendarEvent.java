package com.huawei.welink.calendar.data.event;

import androidx.collection.SimpleArrayMap;

/**
 * 日历设置或订阅变化的通知；params 与 MapEvent.data 为同一份，订阅 MapEvent 的界面也会收到
 */
public class CalendarEvent extends MapEvent {
    public final SimpleArrayMap<String, Object> params = data;
}
