package com.huawei.it.w3m.core.hwa;

import com.huawei.it.w3m.core.log.Logger;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Counts the click statistics events and logs each with its parameters.
 */
public class StatEventReporter {
    private static final Map<String, Integer> COUNTS = new ConcurrentHashMap<>();

    public static void statEventClickReport(StatEvent statEvent) {
        statEventClickReport(statEvent, Collections.emptyMap());
    }

    public static void statEventClickReport(StatEvent statEvent, String keys) {
        statEventClickReport(statEvent, Collections.singletonMap("keys", keys));
    }

    public static void statEventClickReport(StatEvent statEvent, Map<String, String> params) {
        COUNTS.merge(statEvent.getEventId(), 1, Integer::sum);
        Logger.info("Hwa", statEvent.getEventId() + " (" + statEvent.getDescription() + ") " + params);
    }

    public static void report(StatEvent statEvent, Map<String, String> params) {
        statEventClickReport(statEvent, params);
    }

    /**
     * How often the event was reported since start.
     */
    public static int getCount(String eventId) {
        return COUNTS.getOrDefault(eventId, 0);
    }
}
