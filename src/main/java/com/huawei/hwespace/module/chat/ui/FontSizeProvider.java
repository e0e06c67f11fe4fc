package com.huawei.hwespace.module.chat.ui;

import android.util.TypedValue;

import com.huawei.it.w3m.core.system.AppContextHolder;

/**
 * Text sizes of the IM screens' titles, items, tips and contents, in pixels, following the system font scale.
 */
public class FontSizeProvider extends TextSizeHelper {
    public float getTitleTextSize() {
        return toPixels(18f);
    }

    public float getItemTextSize() {
        return toPixels(16f);
    }

    public float getContentTextSize() {
        return toPixels(14f);
    }

    public float getTipTextSize() {
        return getPromptTextSize();
    }

    private static float toPixels(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                AppContextHolder.getApplicationContext().getResources().getDisplayMetrics());
    }
}
