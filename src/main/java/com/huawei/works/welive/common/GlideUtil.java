package com.huawei.works.welive.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Image loading of the audio page: Glide, and the blurred cover behind the player.
 */
public final class GlideUtil {
    private GlideUtil() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    /** Shows the bitmap scaled down to an eighth and back up, which blurs it. */
    public static void blur(Context context, ImageView view, Bitmap bitmap) {
        Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / 8), Math.max(1, bitmap.getHeight() / 8), true);
        Bitmap blurred = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
        view.setImageDrawable(new BitmapDrawable(context.getResources(), blurred));
    }
}
