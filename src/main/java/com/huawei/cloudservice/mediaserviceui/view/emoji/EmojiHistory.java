package com.huawei.cloudservice.mediaserviceui.view.emoji;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The emojis the user picked last, newest first (at most 20).
 */
public final class EmojiHistory {
    private static final int MAX = 20;

    private static final LinkedList<String> RECENT = new LinkedList<>();

    private EmojiHistory() {
    }

    public static synchronized void add(String key) {
        RECENT.remove(key);
        RECENT.addFirst(key);
        while (RECENT.size() > MAX) {
            RECENT.removeLast();
        }
    }

    public static synchronized List<String> getAll() {
        return new ArrayList<>(RECENT);
    }
}
