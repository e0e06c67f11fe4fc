/*
 * Default AppCacheAPI that hands every call to the static CacheManager method of the same name.
 * Each method first offers its signature string and arguments to RedirectProxy. When the result
 * reports isSupport, the method returns that result, or nothing, and CacheManager is not touched.
 * The class keeps no state of its own, so all cache data lives behind CacheManager.
 */
package com.huawei.welink.core.api.cache;

import com.huawei.it.w3m.core.cache.CacheAction;
import com.huawei.it.w3m.core.cache.CacheInfo;
import com.huawei.it.w3m.core.cache.CacheManager;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.List;

public class AppCacheAPIImpl implements AppCacheAPI {

    /**
     * The redirect result is ignored here, so construction always completes normally even when a
     * patch is loaded.
     */
    public AppCacheAPIImpl() {
        RedirectProxy.redirect("AppCacheAPIImpl()", new Object[0], this, RedirectController.com_huawei_welink_core_api_cache_AppCacheAPIImpl$PatchRedirect);
    }

    @Override
    public List<CacheInfo> getCacheInfoList() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCacheInfoList()", new Object[0], this, RedirectController.com_huawei_welink_core_api_cache_AppCacheAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // The patch value is cast to a raw List; a value of another type throws
            // ClassCastException here.
            return (List) result.result;
        }
        return CacheManager.getCacheInfoList();
    }

    @Override
    public void clearCache(String packageName) {
        RedirectProxy.Result result = RedirectProxy.redirect("clearCache(java.lang.String)", new Object[]{packageName}, this, RedirectController.com_huawei_welink_core_api_cache_AppCacheAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        CacheManager.clearCache(packageName);
    }

    @Override
    public void registerCacheAction(String module, CacheAction action) {
        RedirectProxy.Result result = RedirectProxy.redirect("registerCacheAction(java.lang.String,com.huawei.it.w3m.core.cache.CacheAction)", new Object[]{module, action}, this, RedirectController.com_huawei_welink_core_api_cache_AppCacheAPIImpl$PatchRedirect);
        if (result.isSupport) {
            return;
        }
        CacheManager.registerCacheAction(module, action);
    }

    @Override
    public boolean clearModuleCache(String module) {
        RedirectProxy.Result result = RedirectProxy.redirect("clearModuleCache(java.lang.String)", new Object[]{module}, this, RedirectController.com_huawei_welink_core_api_cache_AppCacheAPIImpl$PatchRedirect);
        if (result.isSupport) {
            // Because of the unboxing, a patch that supplies null or a non-Boolean makes this
            // throw instead of returning false.
            return ((Boolean) result.result).booleanValue();
        }
        return CacheManager.clearModuleCache(module);
    }

}
