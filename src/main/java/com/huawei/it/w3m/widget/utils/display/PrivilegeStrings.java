package com.huawei.it.w3m.widget.utils.display;

import android.content.Context;

/**
 * Display size conversions.
 */
public final class PrivilegeStrings {
    private PrivilegeStrings() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
