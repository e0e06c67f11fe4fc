package com.huawei.it.w3m.core.cache;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The modules' caches, by module alias.
 */
public class CacheManager {
    private static final Map<String, CacheAction> ACTIONS = new LinkedHashMap<>();

    public static synchronized void registerCacheAction(String module, CacheAction action) {
        ACTIONS.put(module, action);
    }

    public static synchronized List<CacheInfo> getCacheInfoList() {
        List<CacheInfo> list = new ArrayList<>();
        for (CacheAction action : ACTIONS.values()) {
            list.add(action.getCacheInfo());
        }
        return list;
    }

    /**
     * Clears the cache of every module whose alias starts with the package name ("" clears all).
     */
    public static synchronized void clearCache(String packageName) {
        for (Map.Entry<String, CacheAction> entry : ACTIONS.entrySet()) {
            if (entry.getKey().startsWith(packageName == null ? "" : packageName)) {
                entry.getValue().clearCache();
            }
        }
    }

    public static synchronized boolean clearModuleCache(String module) {
        CacheAction action = ACTIONS.get(module);
        return action != null && action.clearCache();
    }
}
