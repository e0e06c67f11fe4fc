package com.huawei.works.publicaccount.common.utils;

import org.json.JSONObject;

/**
 * Records the module's usage events: an event id, its label and key/value pairs.
 */
public class AnalyticsTracker {
    public static void track(String eventId, String label, String... pairs) {
        StringBuilder sb = new StringBuilder(eventId).append(" (").append(label).append(")");
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            sb.append(' ').append(pairs[i]).append('=').append(pairs[i + 1]);
        }
        LogUtils.info("Analytics", sb.toString());
    }

    public static void onEvent(String eventId, String label, String... pairs) {
        track(eventId, label, pairs);
    }

    public static void trackMessage(String nodeId, JSONObject content, long time, String type, String state) {
        track("official_message", "公众号消息", "id", nodeId, "time", String.valueOf(time), "type", type, "state",
                state, "content", String.valueOf(content));
    }

    @SafeVarargs
    public static void trackEvent(String eventId, String label, android.util.Pair<String, ?>... pairs) {
        String[] values = new String[pairs.length * 2];
        for (int i = 0; i < pairs.length; i++) {
            values[2 * i] = pairs[i].first;
            values[2 * i + 1] = String.valueOf(pairs[i].second);
        }
        track(eventId, label, values);
    }
    /**
     * Records an action on a message: its position in a news list and the action (0 shown, 3 opened).
     */
    public static void report(com.huawei.works.publicaccount.entity.PubsubMessageEntity entity, int position,
            int action) {
        track("official_message_action", "公众号消息操作", "id", entity == null ? "" : entity.nodeId, "msg",
                entity == null ? "" : entity.msgId, "position", String.valueOf(position), "action", String.valueOf(action));
    }

    public static void trackClick(com.huawei.works.publicaccount.entity.PubsubMessageEntity entity, int position,
            int action) {
        report(entity, position, action);
    }

    @SafeVarargs
    public static void trackEventPairs(String eventId, String label, android.util.Pair<String, ?>... pairs) {
        trackEvent(eventId, label, pairs);
    }

    /** A value as the events record it: its text, "" for null. */
    public static String formatValue(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
    public static void trackEvent(String eventId, String label, String... pairs) {
        track(eventId, label, pairs);
    }

    /** A message shown in the list (action 2 seen). */
    public static void trackMessage(com.huawei.works.publicaccount.entity.PubsubMessageEntity entity, int position,
            int action) {
        report(entity, position, action);
    }
}
