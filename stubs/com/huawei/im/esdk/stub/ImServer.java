// Stand-in for the IM server: delivers text messages between the app's own accounts and to their groups (into the
// device's message table, and to the chat pages listening), and keeps the read receipts (per chat and sender, the ids
// of the messages marked read), the groups and their members, the translations it knows, each account's favourites
// and the media files that messages carry.
package com.huawei.im.esdk.stub;

import com.huawei.im.esdk.dao.impl.InstantMessageDao;
import com.huawei.im.esdk.data.entity.InstantMessage;
import com.huawei.im.esdk.data.unifiedmessage.MediaResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The read receipts the app sent, in memory: chat (group number or peer account) -> sender -> message ids.
 */
public class ImServer {
    private static final ImServer INSTANCE = new ImServer();
    private final Map<String, Map<String, List<Long>>> read = new HashMap<>();
    private int requests;
    private final Map<String, String> groups = new HashMap<>();
    private final Map<String, List<String>> members = new HashMap<>();
    private final Map<String, String> translations = new HashMap<>();
    private final Map<String, List<String>> favorites = new HashMap<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Integer> fileStates = new HashMap<>();

    /** A chat page waiting for the messages delivered. */
    public interface MessageListener {
        void onMessage(InstantMessage message);
    }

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

    /** Puts the account in the group. */
    public synchronized void addMember(String groupId, String account) {
        members.computeIfAbsent(groupId, g -> new ArrayList<>()).add(account);
    }

    /** The accounts of the group's members, in the order they joined. */
    public synchronized List<String> membersOf(String groupId) {
        return new ArrayList<>(members.getOrDefault(groupId, new ArrayList<>()));
    }

    /** The ids of the groups the account is in. */
    public synchronized List<String> groupsOf(String account) {
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, List<String>> group : members.entrySet()) {
            if (group.getValue().contains(account)) {
                found.add(group.getKey());
            }
        }
        return found;
    }

    /** The name of the group of this id, or null for no such group. */
    public synchronized String groupName(String groupId) {
        return groups.get(groupId);
    }

    /** Delivers a message: it lands in the message table and reaches the pages listening. */
    public void send(InstantMessage message) {
        InstantMessageDao.insert(message);
        for (MessageListener listener : listeners) {
            listener.onMessage(message.copy());
        }
    }

    public void addListener(MessageListener listener) {
        listeners.add(listener);
    }

    public void removeListener(MessageListener listener) {
        listeners.remove(listener);
    }

    /** Keeps the translation of a text. */
    public synchronized void addTranslation(String text, String translated) {
        translations.put(text, translated);
    }

    /** The translation of the text, or null when the server knows none. */
    public synchronized String translate(String text) {
        return translations.get(text);
    }

    /** Keeps a favourite (its JSON record) of the account. */
    public synchronized void addFavorite(String account, String favorite) {
        favorites.computeIfAbsent(account, a -> new ArrayList<>()).add(favorite);
    }

    /** The account's favourites, in the order they came. */
    public synchronized List<String> favorites(String account) {
        return new ArrayList<>(favorites.getOrDefault(account, new ArrayList<>()));
    }

    /** Clears the group's chat history: its messages go (from the server and the device's message table). */
    public void clearHistory(String groupId) {
        List<String> ids = new ArrayList<>();
        for (InstantMessage message : InstantMessageDao.queryGroupChat(groupId)) {
            ids.add(message.getMessageId());
        }
        InstantMessageDao.delete(ids);
    }

    /** Keeps a media file that messages carry, under its name. */
    public synchronized void putFile(String name, byte[] bytes) {
        files.put(name, bytes);
        fileStates.put(name, MediaResource.STATE_KEPT);
    }

    /** The file is no longer served: it expired (MediaResource.STATE_EXPIRED) or was deleted (STATE_DELETED). */
    public synchronized void dropFile(String name, int state) {
        files.remove(name);
        fileStates.put(name, state);
    }

    /** The bytes of the file, or null when the server does not serve it. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** Why the file is (not) served; a name the server never had counts as deleted. */
    public synchronized int fileState(String name) {
        return fileStates.getOrDefault(name, MediaResource.STATE_DELETED);
    }

    public synchronized void clear() {
        files.clear();
        fileStates.clear();
        InstantMessageDao.clear();
        listeners.clear();
        translations.clear();
        favorites.clear();
        groups.clear();
        members.clear();
        read.clear();
        requests = 0;
    }
}
