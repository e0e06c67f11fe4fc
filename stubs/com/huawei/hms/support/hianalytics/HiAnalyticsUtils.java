package com.huawei.hms.support.hianalytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in of the HMS analytics SDK (the maker's, not served): keeps the events reported to it in memory.
 */
public final class HiAnalyticsUtils {
    private static final HiAnalyticsUtils INSTANCE = new HiAnalyticsUtils();

    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private boolean logEnabled;

    public static HiAnalyticsUtils getInstance() {
        return INSTANCE;
    }

    public void enableLog() {
        logEnabled = true;
    }

    /** Keeps the event (its id, its values and its type). */
    public void onNewEvent(Context context, String eventId, LinkedHashMap<String, ?> values, int type) {
        events.add(eventId + " " + type + " " + values);
    }
}
