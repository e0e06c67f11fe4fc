package com.huawei.works.contact.util;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Whether the app runs on a tablet: a screen of the large size class or more.
 */
public final class TabletUtils {
    private TabletUtils() {
    }

    public static boolean isTablet(Context context) {
        return context != null && (context.getResources().getConfiguration().screenLayout
            & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
