package com.huawei.hwmsdk.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Callbacks of pending SDK calls, kept by the name of the call so a caller can drop those it no longer
 * wants answered.
 */
public class CallbackManager {
    private static final CallbackManager INSTANCE = new CallbackManager();

    private final Map<String, List<Object>> callbacks = new HashMap<>();

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addCallback(String name, Object callback) {
        callbacks.computeIfAbsent(name, k -> new ArrayList<>()).add(callback);
    }

    /**
     * Takes the callback out; false when it was dropped meanwhile, so it must not be answered.
     */
    public synchronized boolean takeCallback(String name, Object callback) {
        List<Object> list = callbacks.get(name);
        return list != null && list.remove(callback);
    }

    public synchronized void removeCallbacks(String name) {
        callbacks.remove(name);
    }
}
