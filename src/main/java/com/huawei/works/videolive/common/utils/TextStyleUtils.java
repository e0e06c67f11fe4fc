package com.huawei.works.videolive.common.utils;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * The live screens' three text sizes: titles, normal text and small text.
 */
public class TextStyleUtils {
    public static void applyTitleSize(TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
    }

    public static void applyNormalSize(TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    }

    public static void applySmallSize(TextView view) {
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    }
}
