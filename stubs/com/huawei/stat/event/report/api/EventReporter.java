// Stand-in for the statistics SDK's event reporter: keeps the events reported in memory.
package com.huawei.stat.event.report.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventReporter {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    public static void onEvent(Context context, String eventId, String label, String value, boolean immediately) {
        EVENTS.add(eventId + "|" + label + "|" + value);
    }

    public static List<String> getEvents() {
        return new ArrayList<>(EVENTS);
    }
}
