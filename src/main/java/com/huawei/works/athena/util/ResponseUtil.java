package com.huawei.works.athena.util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The assistant's answers to its callers: {"code": ..., "message": ...}.
 */
public final class ResponseUtil {
    private ResponseUtil() {
    }

    public static String buildResult(String code, String message) {
        JSONObject result = new JSONObject();
        try {
            result.put("code", code);
            result.put("message", message);
        } catch (JSONException e) {
            Logger.error("ResponseUtil", e.getMessage());
        }
        return result.toString();
    }
}
