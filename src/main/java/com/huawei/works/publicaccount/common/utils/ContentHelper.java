package com.huawei.works.publicaccount.common.utils;

import org.json.JSONObject;

/**
 * The text of a stored chat-list summary, which is either plain text or a message's JSON.
 */
public class ContentHelper {
    public static String parseContent(String content) {
        if (content == null || !content.trim().startsWith("{")) {
            return content == null ? "" : content;
        }
        try {
            JSONObject json = new JSONObject(content);
            return json.optString("content", json.optString("Content", content));
        } catch (Exception e) {
            return content;
        }
    }
}
