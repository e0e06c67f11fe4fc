package com.huawei.it.w3m.core.h5.utils;

import org.json.JSONObject;

/**
 * The scripts that hand the native side's answers and events to a page's JS SDK (prefix.callback...,
 * prefix.callEvent).
 */
public final class H5CallbackHelper {
    private H5CallbackHelper() {
    }

    private static String value(Object value) {
        if (value == null) {
            return "null";
        }
        return value instanceof String ? JSONObject.quote((String) value) : String.valueOf(value);
    }

    public static String getH5CallEventScript(String prefix, String eventName, Object data) {
        return prefix + ".callEvent(" + JSONObject.quote(eventName) + "," + value(data) + ")";
    }

    public static String getSuccessScript(String prefix, String callbackId, Object result) {
        return prefix + ".callbackSuccess(" + JSONObject.quote(callbackId) + "," + value(result) + ")";
    }

    public static String getErrorScript(String prefix, String callbackId, int errorCode, String errorMessage) {
        return prefix + ".callbackError(" + JSONObject.quote(callbackId) + "," + errorCode + "," + value(errorMessage) + ")";
    }
}
