package com.huawei.works.contact.util;

/** The contacts module's texts by id. */
public final class ResourceUtil {
    private ResourceUtil() {
    }

    public static String getString(int id) {
        return ResourceUtils.getString(id);
    }
}
