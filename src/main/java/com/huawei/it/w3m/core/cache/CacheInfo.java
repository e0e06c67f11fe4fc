package com.huawei.it.w3m.core.cache;

/**
 * A module's cache as the settings screen lists it: module alias, display name, size in bytes, what it holds.
 */
public class CacheInfo {
    private final String module;
    private final String displayName;
    private final long size;
    private final String describe;

    public CacheInfo(String module, String displayName, long size, String describe) {
        this.module = module;
        this.displayName = displayName;
        this.size = size;
        this.describe = describe;
    }

    public String getModule() {
        return module;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }

    public String getDescribe() {
        return describe;
    }
}
