package com.huawei.works.contact.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.CheckBox;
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

    public static Drawable getTintDrawable(Context context, int drawableRes, int colorRes) {
        return getTintedDrawable(context, drawableRes, colorRes);
    }

    public static Drawable tintDrawable(Context context, int drawableRes, int colorRes) {
        return getTintedDrawable(context, drawableRes, colorRes);
    }

    /**
     * The picker check box in a CheckBoxState: unchecked an empty grey box, checked the filled box in the main
     * colour, disabled the filled box in grey, fixed (checked, not to be changed) the filled box in light main colour.
     */
    public static void setCheckBoxStatus(Context context, CheckBox checkBox, int state) {
        if (checkBox == null) {
            return;
        }
        Drawable drawable;
        if (state == 1) {
            drawable = getTintedDrawable(context, R.drawable.common_checkbox_selected_fill, R.color.welink_main_color);
        } else if (state == 2) {
            drawable = getTintedDrawable(context, R.drawable.common_checkbox_selected_fill, R.color.contacts_cccccc);
        } else if (state == 3) {
            drawable = getTintedDrawable(context, R.drawable.common_checkbox_selected_fill, R.color.contacts_c999999);
        } else {
            drawable = getTintedDrawable(context, R.drawable.common_checkbox_selected, R.color.contacts_cccccc);
        }
        checkBox.setButtonDrawable(drawable);
        checkBox.setChecked(state == 1 || state == 3);
        checkBox.setEnabled(state != 2 && state != 3);
    }

    public static void setCheckBoxDrawable(Context context, CheckBox checkBox, int state) {
        setCheckBoxStatus(context, checkBox, state);
    }

    public static void setCheckBoxState(Context context, CheckBox checkBox, int state) {
        setCheckBoxStatus(context, checkBox, state);
    }

    public static void updateCheckBox(Context context, CheckBox checkBox, int state) {
        setCheckBoxStatus(context, checkBox, state);
    }

    /** The icon on a round background of the colour with the padding (px). */
    public static void setRoundBackground(ImageView view, Drawable icon, int colorRes, int padding) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(ContextCompat.getColor(view.getContext(), colorRes));
        view.setBackground(background);
        view.setImageDrawable(icon);
        view.setPadding(padding, padding, padding, padding);
    }

    public static void setIconBackground(ImageView view, Drawable icon, int colorRes, int padding) {
        setRoundBackground(view, icon, colorRes, padding);
    }

    public static void setIconWithBackground(ImageView view, Drawable icon, int colorRes, int padding) {
        setRoundBackground(view, icon, colorRes, padding);
    }

    public static void setImageWithBackground(ImageView view, Drawable icon, int colorRes, int padding) {
        setRoundBackground(view, icon, colorRes, padding);
    }

    public static void setRoundIcon(ImageView view, Drawable icon, int colorRes, int padding) {
        setRoundBackground(view, icon, colorRes, padding);
    }

    /** A list row's pressed background. */
    public static void setItemBackground(Context context, View view) {
        view.setBackground(ContextCompat.getDrawable(context, R.drawable.contacts_bg_item_selector));
    }

    public static void applyItemStyle(Context context, View view) {
        setItemBackground(context, view);
    }

    /** The switch icons of the header rows in the view: arrows. */
    public static void applyTheme(Context context, View view) {
        applySwitchStyle(view);
    }

    public static void setIconWithRoundBackground(ImageView view, Drawable icon, int colorRes, int padding) {
        setRoundBackground(view, icon, colorRes, padding);
    }

    public static Drawable getStateTintDrawable(Context context, int drawableRes, int normalColorRes, int pressedColorRes) {
        return getSelectorDrawable(context, drawableRes, normalColorRes, pressedColorRes);
    }

    /** A tappable row's look: the pressed background. */
    public static void adjustView(Context context, View view) {
        setItemBackground(context, view);
    }
}
