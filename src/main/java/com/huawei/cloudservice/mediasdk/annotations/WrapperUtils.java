package com.huawei.cloudservice.mediasdk.annotations;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the thread handlers by number: the listener wrappers post each callback to the handler registered under
 * the number of their WrapperClass, or call the listener directly when none is registered.
 */
public final class WrapperUtils {
    private static final Map<Integer, ThreadHandler> HANDLERS = new ConcurrentHashMap<>();

    private WrapperUtils() {
    }

    public static void registerThreadHandler(int id, ThreadHandler handler) {
        HANDLERS.put(id, handler);
    }

    public static ThreadHandler getThreadHandler(int id) {
        return HANDLERS.get(id);
    }
}
