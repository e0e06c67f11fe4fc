package com.huawei.it.w3m.core.h5.safebrowser.hwa;

import com.huawei.it.w3m.core.hwa.CustomStatEvent;
import com.huawei.it.w3m.core.hwa.StatEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One statistics event of the safe browser with its data items.
 */
public class CommonStat {
    private StatEvent event;
    private final Map<String, String> data = new LinkedHashMap<>();

    public void addEvent(String eventId, String description) {
        event = new CustomStatEvent(eventId, description);
    }

    public void addEventDateItem(String key, String value) {
        data.put(key, value);
    }

    public StatEvent getEvent() {
        return event;
    }

    public Map<String, String> getData() {
        return data;
    }
}
