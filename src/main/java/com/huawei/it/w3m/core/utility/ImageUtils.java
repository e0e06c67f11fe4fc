package com.huawei.it.w3m.core.utility;

import android.graphics.Bitmap;

/**
 * Picture sizes.
 */
public class ImageUtils {
    /** The picture scaled to the width and height given. */
    public static Bitmap scaleBitmap(Bitmap source, int width, int height) {
        if (source == null || width <= 0 || height <= 0) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
