package com.huawei.it.w3m.core.utility;

import android.content.Context;

import com.huawei.it.w3m.core.system.AppContextHolder;

/**
 * Looks up the app's resources by name.
 */
public class ResourceUtils {
    private static int id(String name, String type) {
        Context context = AppContextHolder.getApplicationContext();
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getStringId(String name) {
        return id(name, "string");
    }

    public static int getColorId(String name) {
        return id(name, "color");
    }

    public static int getMipmapId(String name) {
        return id(name, "mipmap");
    }

    /**
     * The drawable of this name.
     */
    public static int getResourceId(String name) {
        return id(name, "drawable");
    }
}
