package com.huawei.it.w3m.core.cache;

/**
 * What a module registers to have its cache listed and cleared.
 */
public interface CacheAction {
    boolean clearCache();

    CacheInfo getCacheInfo();
}
