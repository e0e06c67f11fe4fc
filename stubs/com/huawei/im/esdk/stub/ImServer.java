// Stand-in for the IM server's receipt service and group list: keeps, per chat and sender, the ids of the messages marked read, and the groups.
package com.huawei.im.esdk.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The read receipts the app sent, in memory: chat (group number or peer account) -> sender -> message ids.
 */
public class ImServer {
    private static final ImServer INSTANCE = new ImServer();
    private final Map<String, Map<String, List<Long>>> read = new HashMap<>();
    private int requests;
    private final Map<String, String> groups = new HashMap<>();

    public static ImServer getInstance() {
        return INSTANCE;
    }

    public synchronized void markRead(String chat, String sender, List<Long> msgIds) {
        requests++;
        read.computeIfAbsent(chat, c -> new HashMap<>()).computeIfAbsent(sender, s -> new ArrayList<>()).addAll(msgIds);
    }

    /** The ids of sender's messages in chat marked read, in the order they came. */
    public synchronized List<Long> readBy(String chat, String sender) {
        return new ArrayList<>(read.getOrDefault(chat, new HashMap<>()).getOrDefault(sender, new ArrayList<>()));
    }

    /** How many receipt requests arrived. */
    public synchronized int requests() {
        return requests;
    }

    /** Keeps a group chat by its id. */
    public synchronized void addGroup(String groupId, String name) {
        groups.put(groupId, name);
    }

    /** The name of the group of this id, or null for no such group. */
    public synchronized String groupName(String groupId) {
        return groups.get(groupId);
    }

    public synchronized void clear() {
        groups.clear();
        read.clear();
        requests = 0;
    }
}
