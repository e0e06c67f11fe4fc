package com.huawei.works.publicaccount.data.cache;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells the screens on the main thread when the stored entities of a class change.
 */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<Class<?>, List<CacheObserver>> observers = new HashMap<>();
    private boolean notifyEnabled = true;

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Class<?> type, CacheObserver observer) {
        List<CacheObserver> list = observers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(type, list);
        }
        if (observer != null && !list.contains(observer)) {
            list.add(observer);
        }
    }

    public synchronized void unregister(Class<?> type, CacheObserver observer) {
        List<CacheObserver> list = observers.get(type);
        if (list != null) {
            list.remove(observer);
        }
    }

    public synchronized void setNotifyEnabled(boolean enabled) {
        notifyEnabled = enabled;
    }

    public void notifyChanged(Class<?> type) {
        final List<CacheObserver> targets;
        synchronized (this) {
            List<CacheObserver> list = observers.get(type);
            if (!notifyEnabled || list == null) {
                return;
            }
            targets = new ArrayList<>(list);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            for (CacheObserver observer : targets) {
                observer.onChanged();
            }
        });
    }
}
