package com.huawei.hwespace.module.chat.ui;

import android.util.TypedValue;

import com.huawei.it.w3m.core.system.AppContextHolder;

/**
 * Text sizes of the IM screens, in pixels, following the system font scale.
 */
public class TextSizeHelper {
    private static final float PROMPT_SP = 13f;

    /** The system font scale. */
    public float getScale() {
        return AppContextHolder.getApplicationContext().getResources().getConfiguration().fontScale;
    }

    /** The font scale kept between min and max. */
    public float getClampedScale(float min, float max) {
        return Math.max(min, Math.min(max, getScale()));
    }

    public float getPromptTextSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, PROMPT_SP,
                AppContextHolder.getApplicationContext().getResources().getDisplayMetrics());
    }

    /** The size of a head photo beside a message. */
    public int getLogoSize() {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f,
                AppContextHolder.getApplicationContext().getResources().getDisplayMetrics());
    }

    public float getSmallTextSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                AppContextHolder.getApplicationContext().getResources().getDisplayMetrics());
    }

    public float getNormalTextSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f,
                AppContextHolder.getApplicationContext().getResources().getDisplayMetrics());
    }

    /** Sticker screens: a title (16 sp), a button (16 sp), content and descriptions (14 sp), copyright (12 sp). */
    public float getTitleTextSize() {
        return getNormalTextSize();
    }

    public float getButtonTextSize() {
        return getNormalTextSize();
    }

    public float getContentTextSize() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f,
                AppContextHolder.getApplicationContext().getResources().getDisplayMetrics());
    }

    public float getDescriptionTextSize() {
        return getContentTextSize();
    }

    public float getCopyrightTextSize() {
        return getSmallTextSize();
    }

    /** The size of the IM screens' body text (tips, list entries). */
    public float getTextSize() {
        return getNormalTextSize();
    }
}
