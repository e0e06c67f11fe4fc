// Stand-in for the IM SDK's message table: the messages the SDK stand-in delivered, in memory.
package com.huawei.im.esdk.dao.impl;

import com.huawei.im.esdk.data.entity.InstantMessage;

import java.util.ArrayList;
import java.util.List;

public class InstantMessageDao {
    private static final List<InstantMessage> MESSAGES = new ArrayList<>();

    /** Keeps a delivered message. */
    public static synchronized void insert(InstantMessage message) {
        MESSAGES.add(message);
    }

    /** The messages of this id (none for null). */
    public static synchronized List<InstantMessage> queryMessagesById(String messageId) {
        List<InstantMessage> found = new ArrayList<>();
        for (InstantMessage message : MESSAGES) {
            if (message.getMessageId().equals(messageId)) {
                found.add(message);
            }
        }
        return found;
    }
}
