package com.huawei.works.contact.util;

/**
 * Times steps by name: the module's TimeTracer.
 */
public final class TimeLogger {
    private TimeLogger() {
    }

    public static void start(String name) {
        TimeTracer.start(name);
    }

    public static void end(String name) {
        TimeTracer.end(name);
    }
}
