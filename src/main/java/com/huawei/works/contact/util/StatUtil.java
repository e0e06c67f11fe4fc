package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.event.StatEvent;

import java.util.Map;

/** Records the contacts module's usage events in the log. */
public final class StatUtil {
    private static final String TAG = "ContactsStat";

    private StatUtil() {
    }

    public static void onEvent(StatEvent event) {
        LogUtil.info(TAG, event.name());
    }

    public static void onEvent(StatEvent event, String detail) {
        LogUtil.info(TAG, event.name() + " " + detail);
    }

    public static void reportEvent(StatEvent event) {
        onEvent(event);
    }

    public static void reportEvent(StatEvent event, String detail) {
        onEvent(event, detail);
    }

    public static void reportEvent(StatEvent event, Map<String, ?> params) {
        onEventWithParams(event, params);
    }

    public static void recordEvent(StatEvent event) {
        onEvent(event);
    }

    public static void recordEvent(StatEvent event, String detail) {
        onEvent(event, detail);
    }

    public static void onEventWithParams(StatEvent event, Map<String, ?> params) {
        onEvent(event, String.valueOf(params));
    }

    public static void reportEventWithParams(StatEvent event, Map<String, ?> params) {
        onEventWithParams(event, params);
    }

    public static void onPageEnter(Object page, int type, String name) {
        LogUtil.info(TAG, "page " + name);
    }

    public static void onPageEvent(Object page, int type, String name) {
        onPageEnter(page, type, name);
    }

    /** The time since start (ms since the epoch) under the event. */
    public static void onDurationEvent(StatEvent event, long start) {
        onEvent(event, (System.currentTimeMillis() - start) + " ms");
    }

    public static void recordUserClick(UserInfo user) {
        LogUtil.info(TAG, "user click " + user.getPrimaryKey());
    }

    public static void onEventWithMap(StatEvent event, Map<String, Object> params) {
        onEventWithParams(event, params);
    }

    public static void sendStat(StatEvent event) {
        onEvent(event);
    }

    public static void reportEventWithParam(StatEvent event, String key, String value) {
        onEvent(event, key + "=" + value);
    }

    public static void recordEventWithKeys(StatEvent event, String key, String value) {
        onEvent(event, key + " " + value);
    }

    public static void onEvent(StatEvent event, Map<String, ?> params) {
        reportEvent(event, params);
    }
}
