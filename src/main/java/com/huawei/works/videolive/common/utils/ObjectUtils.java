package com.huawei.works.videolive.common.utils;

import java.util.Collection;

/**
 * Null and emptiness checks of the live module.
 */
public class ObjectUtils {
    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
