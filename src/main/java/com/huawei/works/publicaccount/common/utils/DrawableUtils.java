package com.huawei.works.publicaccount.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * The module's icons tinted with one of its colours.
 */
public class DrawableUtils {
    public static Drawable getTintedDrawable(Context context, int drawableId, int colorId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
        drawable.setTint(ContextCompat.getColor(context, colorId));
        return drawable;
    }

    public static Drawable getTintDrawable(Context context, int drawableId, int colorId) {
        return getTintedDrawable(context, drawableId, colorId);
    }

    public static Drawable tintDrawable(Context context, int drawableId, int colorId) {
        return getTintedDrawable(context, drawableId, colorId);
    }
}
