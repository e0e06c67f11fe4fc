package com.huawei.cloudlink.tup.model;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Serial numbers that tell one request from another.
 */
public class Sno {
    private static final AtomicLong NEXT = new AtomicLong(1);

    public static String buildSno() {
        return String.valueOf(NEXT.getAndIncrement());
    }
}
