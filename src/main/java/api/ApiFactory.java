package api;

import android.app.Application;

import com.huawei.hwmlogger.HCLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the open API's implementations from the application; with cache set, one instance a class is kept.
 */
public class ApiFactory {
    private static final String TAG = "ApiFactory";

    private static final ApiFactory INSTANCE = new ApiFactory();

    private final Map<Class<?>, Object> instances = new HashMap<>();

    private final Map<Class<?>, Object> caches = new HashMap<>();

    public static ApiFactory getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T getApi(Class<T> apiClass, Application application, boolean cache) {
        Object kept = instances.get(apiClass);
        if (cache && kept != null) {
            return apiClass.cast(kept);
        }
        try {
            T api = apiClass.getConstructor(Application.class).newInstance(application);
            if (cache) {
                instances.put(apiClass, api);
            }
            return api;
        } catch (ReflectiveOperationException e) {
            HCLog.error(TAG, "getApi " + apiClass.getName() + " failed: " + e);
            return null;
        }
    }

    /**
     * The one kept instance of a cache class, made on first use (from the application when it takes one).
     */
    public synchronized <T> T getCacheInstane(Class<T> cacheClass, Application application) {
        Object kept = caches.get(cacheClass);
        if (kept != null) {
            return cacheClass.cast(kept);
        }
        try {
            T cache = application != null ? cacheClass.getConstructor(Application.class).newInstance(application)
                    : cacheClass.getConstructor().newInstance();
            caches.put(cacheClass, cache);
            return cache;
        } catch (ReflectiveOperationException e) {
            HCLog.error(TAG, "getCacheInstane " + cacheClass.getName() + " failed: " + e);
            return null;
        }
    }

    /** Lets go of the kept API instances (on logout): the next getApi makes them anew. */
    public synchronized void releaseApiInstanceReleasable() {
        instances.clear();
    }

    /** Lets go of the kept cache instances (on logout): the next getCacheInstane makes them anew. */
    public synchronized void releaseCacheInstance() {
        caches.clear();
    }
}
