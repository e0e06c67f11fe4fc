// Stand-in for the statistics SDK's event tracker: reports each event to the app's click statistics.
package com.huawei.stat.client.api.event;

import android.content.Context;

import com.huawei.it.w3m.core.hwa.StatEvent;
import com.huawei.it.w3m.core.hwa.StatEventReporter;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the event under its id (StatEventReporter) with its label, count and extra text.
 */
public class EventTracker {
    public static void onEvent(Context context, final String eventId, final String label, int count, String extra,
            boolean realTime) {
        Map<String, String> params = new HashMap<>();
        params.put("count", String.valueOf(count));
        if (extra != null) {
            params.put("extra", extra);
        }
        StatEventReporter.statEventClickReport(new StatEvent() {
            @Override
            public String getEventId() {
                return eventId;
            }

            @Override
            public String getDescription() {
                return label;
            }
        }, params);
    }

    public static void onSimpleEvent(Context context, String eventId, String label, int count, boolean realTime) {
        onEvent(context, eventId, label, count, null, realTime);
    }
}
