package com.huawei.works.publicaccount.data.cache;

/**
 * Told when the stored entities of the class it watches change.
 */
public interface CacheObserver {
    void onChanged();
}
