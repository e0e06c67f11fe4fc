package com.huawei.conference.statevent;

import com.google.gson.Gson;
import com.huawei.conference.adapter.ConferenceEnvConfig;
import com.huawei.stat.event.report.api.EventReporter;

import java.util.Map;

/**
 * Reports the conference module's usage events, with their parameters, to the app's statistics.
 */
public final class StatEventReporter {
    private static final StatEventReporter INSTANCE = new StatEventReporter();

    public static StatEventReporter getInstance() {
        return INSTANCE;
    }

    public void report(String event, Map<String, String> params) {
        EventReporter.onEvent(ConferenceEnvConfig.getContext(), event, "conference", new Gson().toJson(params), false);
    }
}
