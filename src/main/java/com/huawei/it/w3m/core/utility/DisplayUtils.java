package com.huawei.it.w3m.core.utility;

import android.content.Context;

/**
 * Conversions between density-independent pixels and screen pixels.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dipToPx(Context context, float dip) {
        return Math.round(dip * context.getResources().getDisplayMetrics().density);
    }
}
