package com.huawei.hwmfoundation.utils;

import java.security.SecureRandom;

public final class NumberUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    private NumberUtils() {
    }

    /**
     * A random number from 0 up to, not including, bound.
     */
    public static int getRandomNumber(int bound) {
        return RANDOM.nextInt(bound);
    }
}
