package com.huawei.it.w3m.core.account;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the app keeps of the signed-in account while it runs (profile values by key); dropped at sign-out.
 */
public class AccountCacheManager {
    private static final AccountCacheManager INSTANCE = new AccountCacheManager();

    private final Map<String, String> cache = new ConcurrentHashMap<>();

    public static AccountCacheManager getInstance() {
        return INSTANCE;
    }

    public String get(String key) {
        return cache.get(key);
    }

    public void put(String key, String value) {
        cache.put(key, value);
    }

    public void clearCache() {
        cache.clear();
    }
}
