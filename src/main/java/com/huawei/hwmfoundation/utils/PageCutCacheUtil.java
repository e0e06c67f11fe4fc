package com.huawei.hwmfoundation.utils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Data a page hands to the next one under a key (e.g. the contacts selected), until it is cleared.
 */
public final class PageCutCacheUtil {
    private static final PageCutCacheUtil INSTANCE = new PageCutCacheUtil();

    private final Map<String, Object> cache = new ConcurrentHashMap<>();

    private PageCutCacheUtil() {
    }

    public static PageCutCacheUtil getInstance() {
        return INSTANCE;
    }

    public void put(String key, Object value) {
        cache.put(key, value);
    }

    public Object get(String key) {
        return cache.get(key);
    }

    public void clear(String key) {
        cache.remove(key);
    }
}
