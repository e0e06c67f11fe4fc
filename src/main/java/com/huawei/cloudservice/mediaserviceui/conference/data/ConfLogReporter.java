package com.huawei.cloudservice.mediaserviceui.conference.data;

import com.huawei.analytics.bi.event.report.BiReporter;
import com.huawei.cloudservice.mediasdk.conference.entry.ConferenceStateInfo;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports the meeting's course to the analytics service: the SDK's start, joins and their failures, leaving (with
 * how long the user was in) and the host's changes.
 */
public class ConfLogReporter {
    private static final ConfLogReporter INSTANCE = new ConfLogReporter();

    private String conferenceId;

    private long joinTime;

    public static ConfLogReporter getInstance() {
        return INSTANCE;
    }

    /**
     * The SDK start's details: the meeting code, the user's media id and how long the start took (ms).
     */
    public String buildSdkInitInfo(String code, String mediaId, long costMs) {
        JSONObject info = new JSONObject();
        try {
            info.put("code", code);
            info.put("mediaId", mediaId);
            info.put("cost", costMs);
        } catch (JSONException e) {
            return "";
        }
        return info.toString();
    }

    public void reportEvent(String event, String confId, String info) {
        Map<String, String> values = new HashMap<>();
        values.put("meeting_id", confId);
        values.put("info", info);
        BiReporter.reportAnalytics(ConferenceModuleAdapter.getContext(), event, values);
    }

    public void reportJoinError(String code, int errorCode) {
        reportEvent("meeting_join_error", code, String.valueOf(errorCode));
    }

    public void reportJoinFailure(String confId, int resultCode) {
        reportEvent("meeting_join_fail", confId, String.valueOf(resultCode));
    }

    public void reportJoinSuccess(ConferenceStateInfo stateInfo) {
        conferenceId = stateInfo == null ? null : stateInfo.getConferenceId();
        joinTime = System.currentTimeMillis();
        reportEvent("meeting_join_success", conferenceId, "");
    }

    /**
     * Leaving, with the reason and the time in the meeting (ms).
     */
    public void reportLeave(int reason) {
        long stay = joinTime == 0 ? 0 : System.currentTimeMillis() - joinTime;
        reportEvent("meeting_leave", conferenceId, reason + "," + stay);
        joinTime = 0;
    }

    /**
     * The host's change of the audience's state.
     */
    public void report() {
        reportEvent("meeting_audience_state", conferenceId, "");
    }

    public void reportWithCode(int code) {
        reportEvent("meeting_end", conferenceId, String.valueOf(code));
    }
}
