/*
 * Cache operations reached through AppCache.api(): listing CacheInfo entries, clearing by package
 * name, and registering or clearing a module's CacheAction.
 */
package com.huawei.welink.core.api.cache;

import com.huawei.it.w3m.core.cache.CacheAction;
import com.huawei.it.w3m.core.cache.CacheInfo;

import java.util.List;

public interface AppCacheAPI {

    List<CacheInfo> getCacheInfoList();

    void clearCache(String packageName);

    void registerCacheAction(String module, CacheAction action);

    boolean clearModuleCache(String module);

}
