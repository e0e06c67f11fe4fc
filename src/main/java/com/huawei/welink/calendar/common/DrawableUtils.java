package com.huawei.welink.calendar.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

/**
 * 按颜色着色的图标
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /**
     * @param context 上下文
     * @param drawableRes 图标
     * @param colorRes 颜色
     * @return 着色后的图标
     */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    public static void setTintedImage(ImageView view, int drawableRes, int colorRes) {
        view.setImageDrawable(getTintedDrawable(view.getContext(), drawableRes, colorRes));
    }

    public static void setTintImage(ImageView view, int drawableRes, int colorRes) {
        setTintedImage(view, drawableRes, colorRes);
    }

    public static void setTintedDrawable(ImageView view, int drawableRes, int colorRes) {
        setTintedImage(view, drawableRes, colorRes);
    }

    /**
     * @return 着色后的矢量图标
     */
    public static VectorDrawableCompat getTintedVectorDrawable(Context context, int drawableRes, int colorRes) {
        VectorDrawableCompat drawable = VectorDrawableCompat.create(context.getResources(), drawableRes, context.getTheme());
        if (drawable != null) {
            drawable.setTint(ContextCompat.getColor(context, colorRes));
        }
        return drawable;
    }
}
