package com.huawei.welink.calendar.data.event;

import androidx.collection.SimpleArrayMap;

/**
 * 日历界面之间的通知：键值放在 data 中(map、extras 为同一份)
 */
public class MapEvent {
    public final SimpleArrayMap<String, Object> data = new SimpleArrayMap<>();

    public final SimpleArrayMap<String, Object> map = data;

    public final SimpleArrayMap<String, Object> extras = data;
}
