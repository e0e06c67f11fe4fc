// Stand-in for the analytics (BI) SDK's event reporter, which sends usage events to the analytics service: it keeps
// the events of this run, in order, and writes each to the log.
package com.huawei.analytics.bi.event.report;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Takes usage events (a name and its values).
 */
public final class BiReporter {
    private static final String TAG = "BiReporter";

    private static final List<Map<String, String>> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private BiReporter() {
    }

    public static void reportAnalytics(Context context, String eventId, Map<String, String> values) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("event", eventId);
        if (values != null) {
            event.putAll(values);
        }
        EVENTS.add(event);
        Log.i(TAG, event.toString());
    }

    /**
     * The events reported so far, oldest first.
     */
    public static List<Map<String, String>> getEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
