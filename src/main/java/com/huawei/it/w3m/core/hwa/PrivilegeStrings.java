package com.huawei.it.w3m.core.hwa;

import java.util.Map;

/**
 * Reports a statistics event with its parameters.
 */
public final class PrivilegeStrings {
    private PrivilegeStrings() {
    }

    public static void report(StatEvent event, Map<String, String> params) {
        StatEventReporter.statEventClickReport(event, params);
    }
}
