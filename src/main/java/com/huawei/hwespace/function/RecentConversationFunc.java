package com.huawei.hwespace.function;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The user's recent chats as the screens listing them are told of changes (e.g. "update_last_message": a chat's last
 * message changed).
 */
public class RecentConversationFunc {
    private static final RecentConversationFunc INSTANCE = new RecentConversationFunc();

    private final List<ChangeListener> listeners = new CopyOnWriteArrayList<>();

    /** Told a change of a chat (on the thread that tells it). */
    public interface ChangeListener {
        void onChange(String action, String chatId, int chatType, Object data);
    }

    public static RecentConversationFunc getInstance() {
        return INSTANCE;
    }

    public void addListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    public void notifyChange(String action, String chatId, int chatType, Object data) {
        for (ChangeListener listener : listeners) {
            listener.onChange(action, chatId, chatType, data);
        }
    }
}
