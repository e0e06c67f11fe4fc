package com.huawei.works.contact.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Logs how long a named step took, from start(name) to end(name). */
public final class TimeTracer {
    private static final Map<String, Long> STARTS = new ConcurrentHashMap<>();

    private TimeTracer() {
    }

    public static void start(String name) {
        STARTS.put(name, System.currentTimeMillis());
    }

    public static void end(String name) {
        Long start = STARTS.remove(name);
        if (start != null) {
            LogUtil.d(name + " took " + (System.currentTimeMillis() - start) + " ms");
        }
    }
}
