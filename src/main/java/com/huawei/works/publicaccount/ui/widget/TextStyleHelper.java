package com.huawei.works.publicaccount.ui.widget;

import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The emphasised style of card action texts.
 */
public class TextStyleHelper {
    public static void apply(TextView textView) {
        textView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public static void applyStyle(TextView textView) {
        apply(textView);
    }
}
