// Stand-in for the IM SDK's bitmap helpers: a bitmap scaled to fit a box, keeping its proportions.
package com.huawei.im.esdk.utils.image;

import android.graphics.Bitmap;

public class BitmapUtil {
    /** The bitmap scaled to fit in toWidth x toHeight (none for none). */
    public static Bitmap scaleBitmap(Bitmap bitmap, float toWidth, float toHeight) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return bitmap;
        }
        float scale = Math.min(toWidth / bitmap.getWidth(), toHeight / bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }
}
