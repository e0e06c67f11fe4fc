package com.huawei.it.w3m.core.utility;

import android.content.Context;

/**
 * The text size in sp for a size of the user's font configuration.
 */
public class FontUtils {
    public static float getFontSize(Context context, float size) {
        return FontSizeUtils.getTextSize(context, size);
    }
}
