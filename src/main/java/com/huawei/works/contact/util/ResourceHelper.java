package com.huawei.works.contact.util;

/** The contacts module's texts and sizes by id. */
public final class ResourceHelper {
    private ResourceHelper() {
    }

    public static String getString(int id) {
        return ResourceUtils.getString(id);
    }

    public static int getDimensionPixelSize(int id) {
        return ResourceUtils.getDimensionPixelSize(id);
    }
}
