package com.huawei.works.contact.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.huawei.works.contact.R;

/**
 * Tinted icons of the module.
 */
public final class DrawableUtils {
    private DrawableUtils() {
    }

    /** The drawable painted in the colour. */
    public static Drawable getTintedDrawable(Context context, int drawableRes, int colorRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorRes));
        return drawable;
    }

    /** The drawable in the normal colour, and in the pressed colour while pressed. */
    public static Drawable getSelectorDrawable(Context context, int drawableRes, int normalColorRes, int pressedColorRes) {
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableRes).mutate());
        DrawableCompat.setTintList(drawable, new ColorStateList(
            new int[][]{{android.R.attr.state_pressed}, {}},
            new int[]{ContextCompat.getColor(context, pressedColorRes), ContextCompat.getColor(context, normalColorRes)}));
        return drawable;
    }

    /** The look of a header switch row: its switch icon (R.id.icon_right_switch) an arrow. */
    public static void applySwitchStyle(View switchView) {
        ImageView icon = switchView.findViewById(R.id.icon_right_switch);
        if (icon != null) {
            icon.setImageDrawable(getTintedDrawable(switchView.getContext(), R.drawable.common_arrow_right_line, R.color.contacts_c999999));
        }
    }
}
