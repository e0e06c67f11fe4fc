package com.huawei.works.contact.util;

import android.graphics.drawable.Drawable;

/** The contacts module's resources by id, as the older screens read them. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static String getString(int id) {
        return ResourceUtils2.getString(id);
    }

    /** The text of the resource id, formatted with the arguments; the name is for the logs. */
    public static String getString(String name, int id, Object... args) {
        return ResourceUtils2.getString(id, args);
    }

    public static String getFormattedString(int id, Object... args) {
        return ResourceUtils2.getString(id, args);
    }

    public static int getColor(int id) {
        return ResourceUtils2.getColor(id);
    }

    public static int getDimen(int id) {
        return ResourceUtils2.getDimensionPixelSize(id);
    }

    /** The dimension in whole pixels. */
    public static int getDimension(int id) {
        return (int) ResourceUtils2.getDimension(id);
    }

    public static Drawable getDrawable(int id) {
        return ResourceUtils2.getDrawable(id);
    }

    /** The text of the resource id, formatted with the arguments; the name is for the logs. */
    public static String getFormattedString(String name, int id, Object... args) {
        return ResourceUtils2.getString(id, args);
    }
}
