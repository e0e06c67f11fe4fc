package com.huawei.works.videolive.common.utils;

/**
 * The live module's resources, read through the app's context.
 */
public class ResourceUtils {
    public static String getString(int resId) {
        return AppContextHolder.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        return AppContextHolder.getContext().getColor(resId);
    }

    public static int getDimensionPixelSize(int resId) {
        return AppContextHolder.getContext().getResources().getDimensionPixelSize(resId);
    }
}
