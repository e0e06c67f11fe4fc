package com.huawei.it.w3m.core.utility;

import android.content.Context;

/**
 * The text size in sp for a size setting of the user's font configuration.
 */
public class FontSizeUtils {
    public static float getTextSize(Context context, float size) {
        return size;
    }

    public static float getScaledSize(Context context, float size) {
        return getTextSize(context, size);
    }
}
