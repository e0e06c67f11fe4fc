package com.huawei.it.w3m.core.utility;

/**
 * String checks.
 */
public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
