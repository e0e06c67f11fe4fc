package com.huawei.platform.stat.api.report;

import android.content.Context;

import com.huawei.it.w3m.core.hwa.CustomStatEvent;
import com.huawei.it.w3m.core.hwa.StatEventReporter;

import java.util.Map;

/**
 * Reports a statistics event named by its id with its parameters.
 */
public final class PrivilegeStrings {
    private PrivilegeStrings() {
    }

    public static void report(Context context, String eventId, Map<String, String> params) {
        StatEventReporter.statEventClickReport(new CustomStatEvent(eventId, eventId), params);
    }
}
