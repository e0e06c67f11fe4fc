package com.huawei.cloudservice.mediaserviceui.utils;

import com.huawei.cloudservice.mediaserviceui.conference.bean.MessageListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The one-to-one chats of the meeting, kept while their view is closed, until the user leaves the chat service.
 */
public final class MessageCache {
    private static final Map<String, MessageListBean> CACHE = new HashMap<>();

    private MessageCache() {
    }

    public static synchronized void save(MessageListBean list) {
        CACHE.put(list.getUserId(), list);
    }

    public static synchronized MessageListBean load(String userId) {
        return CACHE.get(userId);
    }

    public static synchronized void clear() {
        CACHE.clear();
    }
}
