package com.huawei.works.contact.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.huawei.works.contact.ContactsModule;

/** The contacts module's resources: texts, colours, sizes and pictures by id. */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    static Resources resources() {
        return ContactsModule.getHostContext().getResources();
    }

    public static String getString(int id) {
        return resources().getString(id);
    }

    public static String getString(int id, Object... args) {
        return resources().getString(id, args);
    }

    /** The text of the resource id, formatted with the arguments; the name is for the logs. */
    public static String getString(String name, int id, Object... args) {
        return getString(id, args);
    }

    public static String getStringFromRes(int id) {
        return getString(id);
    }

    public static String getFormattedString(int id, Object... args) {
        return getString(id, args);
    }

    /** The text of the resource id, formatted with the arguments; the name is for the logs. */
    public static String getFormattedString(String name, int id, Object... args) {
        return getString(id, args);
    }

    public static int getColor(int id) {
        return resources().getColor(id, null);
    }

    public static float getDimension(int id) {
        return resources().getDimension(id);
    }

    public static int getDimen(int id) {
        return getDimensionPixelSize(id);
    }

    public static int getDimensionPixelSize(int id) {
        return resources().getDimensionPixelSize(id);
    }

    public static Drawable getDrawable(int id) {
        return resources().getDrawable(id, null);
    }
}
