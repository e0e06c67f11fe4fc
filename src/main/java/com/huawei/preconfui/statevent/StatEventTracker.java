package com.huawei.preconfui.statevent;

import com.huawei.preconfui.LogUI;

import java.util.Map;

/**
 * Reports usage events with their values to the app's log of usage.
 */
public final class StatEventTracker {
    private static final StatEventTracker INSTANCE = new StatEventTracker();

    public static StatEventTracker getInstance() {
        return INSTANCE;
    }

    /**
     * The values of a meeting event: its ID and kind.
     */
    public Map<String, String> buildConfParams(String confId, String description) {
        Map<String, String> params = new java.util.HashMap<>();
        params.put("confId", confId);
        params.put("confType", description);
        return params;
    }

    public Map<String, String> buildParams(String confId, String description) {
        return buildConfParams(confId, description);
    }

    public void reportClick(StatEvent event) {
        report(event);
    }

    public void reportEvent(StatEvent event, Map<String, String> values) {
        report(event, values);
    }

    public void report(StatEvent event) {
        report(event, null);
    }

    public void track(StatEvent event, Map<String, String> values) {
        report(event, values);
    }

    public void reportWithParams(StatEvent event, Map<String, String> values) {
        report(event, values);
    }

    public void report(StatEvent event, Map<String, String> values) {
        LogUI.info("StatEvent", event + " " + values);
    }
}
