package com.huawei.hwmconf.sdk.util;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hwmconf.sdk.common.IViewDataObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The meeting UI's main-thread handler, and a small bus that hands data changes of a type to the
 * observers registered for it, on the main thread.
 */
public class ConfMsgHandler {
    private static final ConfMsgHandler INSTANCE = new ConfMsgHandler();

    private final Map<Integer, List<IViewDataObserver>> observers = new HashMap<>();
    private Handler globalHandler;

    private ConfMsgHandler() {
    }

    public static ConfMsgHandler getInstance() {
        return INSTANCE;
    }

    /**
     * Binds the handler to the main thread; called once the SDK starts.
     */
    public void initUiRes() {
        getGlobalHandler();
    }

    public synchronized Handler getGlobalHandler() {
        if (globalHandler == null) {
            globalHandler = new Handler(Looper.getMainLooper());
        }
        return globalHandler;
    }

    public void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            getGlobalHandler().post(runnable);
        }
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        getGlobalHandler().postDelayed(runnable, delayMillis);
    }

    public synchronized void registerObserver(int type, IViewDataObserver observer) {
        List<IViewDataObserver> list = observers.get(type);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(type, list);
        }
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public synchronized void unregistDataChangeListenerObj(IViewDataObserver observer) {
        for (List<IViewDataObserver> list : observers.values()) {
            list.remove(observer);
        }
    }

    public void noticeDataChange(int type, Object value) {
        List<IViewDataObserver> targets;
        synchronized (this) {
            List<IViewDataObserver> list = observers.get(type);
            targets = list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
        runOnMainThread(() -> {
            for (IViewDataObserver observer : targets) {
                observer.viewDataChanged(type, value);
            }
        });
    }
}
