// Stand-in for the IM SDK's message table: the messages the SDK stand-in delivered or sent, in memory, one row each.
package com.huawei.im.esdk.dao.impl;

import com.huawei.im.esdk.data.entity.InstantMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InstantMessageDao {
    /** The column of a message's translation status (2: hidden). */
    public static final String TRANSFORM_STATUS = "transformStatus";

    /** The column of a message's translation. */
    public static final String TRANSFORM_TEXT = "transformText";

    private static final List<InstantMessage> MESSAGES = new ArrayList<>();

    private static final Set<String> READ = new HashSet<>();

    /** Keeps a delivered message (a copy: the table's row). */
    public static synchronized void insert(InstantMessage message) {
        MESSAGES.add(message.copy());
    }

    /** The messages of this id (none for null). */
    public static synchronized List<InstantMessage> queryMessagesById(String messageId) {
        List<InstantMessage> found = new ArrayList<>();
        for (InstantMessage message : MESSAGES) {
            if (message.getMessageId().equals(messageId)) {
                found.add(message.copy());
            }
        }
        return found;
    }

    /** The messages between the two accounts, oldest first. */
    public static synchronized List<InstantMessage> queryChat(String self, String peer) {
        List<InstantMessage> found = new ArrayList<>();
        for (InstantMessage message : MESSAGES) {
            if (self.equals(message.getFromId()) && peer.equals(message.getToId())
                    || peer.equals(message.getFromId()) && self.equals(message.getToId())) {
                found.add(message.copy());
            }
        }
        found.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
        return found;
    }

    /** The messages of the group, oldest first. */
    public static synchronized List<InstantMessage> queryGroupChat(String groupId) {
        List<InstantMessage> found = new ArrayList<>();
        for (InstantMessage message : MESSAGES) {
            if (groupId.equals(message.getToId())) {
                found.add(message.copy());
            }
        }
        found.sort((a, b) -> Long.compare(a.getTime(), b.getTime()));
        return found;
    }

    /**
     * The account's chats (with people, and those of its groups): the latest message of each, the latest chat first.
     */
    public static synchronized List<InstantMessage> queryRecent(String self, Collection<String> groups) {
        Map<String, InstantMessage> latest = new LinkedHashMap<>();
        for (InstantMessage message : MESSAGES) {
            String peer = groups.contains(message.getToId()) ? message.getToId()
                    : self.equals(message.getFromId()) ? message.getToId()
                    : self.equals(message.getToId()) ? message.getFromId() : null;
            if (peer != null && (!latest.containsKey(peer) || latest.get(peer).getTime() <= message.getTime())) {
                latest.put(peer, message.copy());
            }
        }
        List<InstantMessage> found = new ArrayList<>(latest.values());
        found.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return found;
    }

    /** Sets the columns given (translation status and text) on the row of this message id; how many rows changed. */
    public static synchronized int updateByMessageId(String messageId, Map<String, Object> values) {
        int changed = 0;
        for (InstantMessage message : MESSAGES) {
            if (!message.getMessageId().equals(messageId)) {
                continue;
            }
            if (values.containsKey(TRANSFORM_STATUS)) {
                message.setTransformStatus((Integer) values.get(TRANSFORM_STATUS));
            }
            if (values.containsKey(TRANSFORM_TEXT)) {
                message.setTransformText((String) values.get(TRANSFORM_TEXT));
            }
            changed++;
        }
        return changed;
    }

    /** Marks the chat's messages up to this time read. */
    public static synchronized void markRead(String chatId, boolean isGroup, long time) {
        for (InstantMessage message : MESSAGES) {
            if (message.getTime() <= time && chatId.equals(isGroup ? message.getToId() : message.getFromId())) {
                READ.add(message.getMessageId());
            }
        }
    }

    /** Whether the message of this id was marked read. */
    public static synchronized boolean isRead(String messageId) {
        return READ.contains(messageId);
    }

    /** Deletes the rows of these messages; how many went. */
    public static synchronized int delete(Collection<String> messageIds) {
        int before = MESSAGES.size();
        MESSAGES.removeIf(message -> messageIds.contains(message.getMessageId()));
        return before - MESSAGES.size();
    }

    public static synchronized void clear() {
        MESSAGES.clear();
        READ.clear();
    }
}
