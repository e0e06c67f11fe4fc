package com.huawei.works.videolive.common.data;

import com.huawei.it.w3m.core.eventbus.RedPacketEvent;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.utils.StringUtils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the live server's short answers and the events other modules send into a live room; keeps the detail of
 * the live last opened.
 */
public class EventMessageUtils {
    private static LiveDetail liveDetail;

    /** The detail of the live last opened. */
    public static LiveDetail getLiveDetail() {
        return liveDetail;
    }

    public static void setLiveDetail(LiveDetail detail) {
        liveDetail = detail;
    }

    /** A subscription state of "1" is subscribed. */
    public static boolean isSubscribed(String status) {
        return "1".equals(status == null ? null : status.trim());
    }

    public static boolean isSuccess(String info) {
        return info != null && "success".equalsIgnoreCase(info.trim());
    }

    /** A live that has no pull address of its own plays the cloud's default one. */
    public static boolean shouldUseDefaultUrl(LiveDetail detail) {
        return detail != null && StringUtils.isEmpty(detail.getPullUrl());
    }

    /** The room message a red-packet event carries ({"message": ...}); "" when it carries none. */
    public static String buildMessage(RedPacketEvent event) {
        try {
            return new JSONObject(event.content).optString("message", "");
        } catch (JSONException e) {
            return "";
        }
    }

    /** A live's detail as the server's JSON gives it; null for none. */
    public static LiveDetail parseLiveDetail(String json) {
        return json == null ? null : new Gson().fromJson(json, LiveDetail.class);
    }
}
