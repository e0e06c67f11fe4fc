package com.huawei.it.w3m.core.utility;

import android.content.Context;

/**
 * The text size in sp for a size of the user's font configuration.
 */
public class TextSizeUtils {
    public static float getTextSize(Context context, float size) {
        return FontSizeUtils.getTextSize(context, size);
    }

    public static float getScaledSize(Context context, float size) {
        return FontSizeUtils.getTextSize(context, size);
    }
}
