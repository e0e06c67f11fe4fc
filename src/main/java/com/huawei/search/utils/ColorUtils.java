package com.huawei.search.utils;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.huawei.search.SearchModule;

/**
 * The search's colours from the app's resources.
 */
public class ColorUtils {
    public static int getColor(int colorRes) {
        return ContextCompat.getColor(SearchModule.getHostContext(), colorRes);
    }

    public static String getString(int stringRes) {
        return SearchModule.getHostContext().getString(stringRes);
    }

    /** The drawable tinted with the colour. */
    public static Drawable getTintedDrawable(int drawableRes, int colorRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(SearchModule.getHostContext(), drawableRes))
                .mutate();
        DrawableCompat.setTint(drawable, getColor(colorRes));
        return drawable;
    }
}
