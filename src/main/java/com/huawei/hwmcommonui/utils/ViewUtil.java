package com.huawei.hwmcommonui.utils;

import android.widget.TextView;

/**
 * Binds texts to views.
 */
public class ViewUtil {
    private ViewUtil() {
    }

    /**
     * Shows the text and gives it as the view's description for accessibility.
     */
    public static void bindText(TextView textView, String text) {
        textView.setText(text);
        textView.setContentDescription(text);
    }
}
