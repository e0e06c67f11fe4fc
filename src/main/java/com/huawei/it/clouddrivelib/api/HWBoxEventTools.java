package com.huawei.it.clouddrivelib.api;

import android.content.Context;

import com.huawei.analysis.stat.report.api.PrivilegeStrings;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the cloud drive's online document events to the app's usage statistics.
 */
public class HWBoxEventTools {
    public static void onLineEditEventTracking(Context context, String eventId, String label,
            Map<String, String> values) {
        Map<String, String> params = new HashMap<>(values);
        params.put("label", label);
        PrivilegeStrings.onEvent(context, eventId, params);
    }
}
