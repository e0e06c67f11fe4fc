package com.huawei.search.entity.chatrecord;

import org.json.JSONObject;

/**
 * A chat message found in the IM's chat records.
 */
public class ChatRecordBean {
    public String msgId;
    public String chatId;
    public String sender;
    public String content;

    public static ChatRecordBean from(JSONObject json) {
        ChatRecordBean bean = new ChatRecordBean();
        bean.msgId = json.optString("msgId");
        bean.chatId = json.optString("chatId");
        bean.sender = json.optString("sender");
        bean.content = json.optString("content");
        return bean;
    }
}
