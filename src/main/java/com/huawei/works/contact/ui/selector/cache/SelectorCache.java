package com.huawei.works.contact.ui.selector.cache;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the picker's result chunks, too large for an intent, under keys that the result JSON
 * carries; the receiver reads each chunk by its key.
 */
public final class SelectorCache {
    private static final SelectorCache INSTANCE = new SelectorCache();

    private final Map<String, String> chunks = new ConcurrentHashMap<>();

    private SelectorCache() {
    }

    public static SelectorCache getInstance() {
        return INSTANCE;
    }

    public String putCache(String value) {
        String key = UUID.randomUUID().toString();
        chunks.put(key, value);
        return key;
    }

    public String getCache(String key) {
        String value = key == null ? null : chunks.get(key);
        return value == null ? "[]" : value;
    }
}
