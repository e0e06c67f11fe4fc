package com.huawei.it.hwbox.common.utils;

import android.content.Context;

import com.huawei.analysis.stat.report.api.PrivilegeStrings;
import com.huawei.it.hwbox.common.entities.HWBoxFileFolderInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports what the user does in the cloud drive to the app's usage statistics.
 */
public class HWBoxEventTrackingTools {
    /** An event with its label only. */
    public static void onEvent(Context context, String eventId, String label, boolean withFile) {
        onEvent(context, eventId, label, null, withFile);
    }

    /** An event about a file: its label, and the file's name and type when withFile. */
    public static void onEvent(Context context, String eventId, String label, HWBoxFileFolderInfo info,
            boolean withFile) {
        Map<String, String> params = new HashMap<>();
        params.put("label", label);
        if (withFile && info != null) {
            params.put("filename", info.getName());
            params.put("fileid", info.getId());
        }
        PrivilegeStrings.onEvent(context, eventId, params);
    }
}
