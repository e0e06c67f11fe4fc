// Stand-in for the analytics SDK: keeps the events the app reports, in order, instead of sending them.
package com.huawei.analysis.stat.report.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the app's usage events (id and parameters); {@link #events()} lists them.
 */
public class PrivilegeStrings {
    private static final List<Map<String, String>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Map<String, String> event = new HashMap<>(params);
        event.put("event_id", eventId);
        EVENTS.add(event);
    }

    public static void onEventDuration(Context context, String eventId, long startTime, Map<String, String> params) {
        Map<String, String> event = new HashMap<>(params);
        event.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
        onEvent(context, eventId, event);
    }

    public static List<Map<String, String>> events() {
        return new ArrayList<>(EVENTS);
    }
}
