package com.huawei.conference.remote;

import com.google.gson.Gson;
import com.huawei.conference.LogUI;
import com.huawei.conference.model.dotting.ConnectionQualityAlarmData;
import com.huawei.conference.model.dotting.ConnectionQualityData;
import com.huawei.conference.model.dotting.LeaveMeetingData;
import com.huawei.conference.model.dotting.ReconnectionData;

/**
 * The conference module's tracking reports (dotting): each report goes to the log as its JSON.
 */
public final class DottingReporter {
    private static final String TAG = "DottingReporter";

    private DottingReporter() {
    }

    public static void reportAlarm(ConnectionQualityAlarmData data) {
        LogUI.info(TAG, "alarm " + new Gson().toJson(data));
    }

    public static void reportLeaveMeeting(LeaveMeetingData data) {
        LogUI.info(TAG, "leave meeting " + new Gson().toJson(data));
    }

    public static void reportReconnection(ReconnectionData data) {
        LogUI.info(TAG, "reconnection " + new Gson().toJson(data));
    }

    public static void reportConnectionQuality(ConnectionQualityData data) {
        LogUI.info(TAG, "connection quality " + new Gson().toJson(data));
    }
}
