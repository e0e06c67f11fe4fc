package com.huawei.cloudservice.mediasdk.common.util;

import java.util.Collection;

/**
 * Collection checks.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
