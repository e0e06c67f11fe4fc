package com.huawei.it.w3m.core.utility;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Parallel horizon (a phone app shown as two panes on a wide screen): whether it is on, and the
 * padding that keeps content off the split.
 */
public final class ParallelHorizonUtils {
    private ParallelHorizonUtils() {
    }

    /** On when the window is wide enough for two panes (600dp and more) in landscape. */
    public static boolean isParallelHorizon(Configuration configuration) {
        return configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            && configuration.smallestScreenWidthDp >= 600;
    }

    /** A twentieth of the screen width. */
    public static int getHorizonPadding(Resources resources) {
        return resources.getDisplayMetrics().widthPixels / 20;
    }
}
