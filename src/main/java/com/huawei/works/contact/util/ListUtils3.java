package com.huawei.works.contact.util;

import java.util.Collection;

/** Checks of lists that may be null. */
public final class ListUtils3 {
    private ListUtils3() {
    }

    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
