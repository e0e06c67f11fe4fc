package com.huawei.works.contact.util;

import java.util.Collection;

/**
 * Questions about lists.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
