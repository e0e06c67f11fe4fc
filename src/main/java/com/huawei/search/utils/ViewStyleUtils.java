package com.huawei.search.utils;

import android.util.TypedValue;
import android.widget.TextView;

/**
 * Text styles shared by the search pages: the hint titles and the result tabs.
 */
public class ViewStyleUtils {
    public static void applyHintStyle(TextView view) {
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        }
    }

    public static void applyTabStyle(TextView view) {
        if (view != null) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        }
    }
}
