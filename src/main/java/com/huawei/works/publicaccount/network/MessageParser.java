package com.huawei.works.publicaccount.network;

import org.json.JSONObject;

/**
 * Reads a public-account message as the server sends it (MsgType, Content).
 */
public class MessageParser {
    public static String getMsgType(JSONObject body) {
        return body.optString("MsgType");
    }

    public static String getMsgContent(JSONObject body) {
        return body.optString("Content");
    }
}
