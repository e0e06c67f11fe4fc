package com.huawei.hwespace.function;

import com.huawei.im.esdk.data.entity.InstantMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Merges messages into one (as a merged-messages card carries them): each message's id, sender, time and text, in
 * the order given.
 */
public class MergeMessageHelper {
    private static final MergeMessageHelper INSTANCE = new MergeMessageHelper();

    private List<InstantMessage> messages = new ArrayList<>();

    public static MergeMessageHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void setMessages(List<InstantMessage> messages) {
        this.messages = new ArrayList<>(messages);
    }

    /** The messages set, merged. */
    public synchronized List<Map<String, Object>> getMergeMessage() {
        List<Map<String, Object>> merged = new ArrayList<>();
        for (InstantMessage message : messages) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", message.getMessageId());
            entry.put("from", message.getFromId());
            entry.put("time", message.getTime());
            entry.put("content", message.getContent());
            merged.add(entry);
        }
        return merged;
    }
}
