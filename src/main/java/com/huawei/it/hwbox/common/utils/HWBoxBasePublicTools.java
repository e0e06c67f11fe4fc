package com.huawei.it.hwbox.common.utils;

import android.view.View;

/**
 * Helpers of the cloud drive's screens: showing and hiding views that may not be there.
 */
public class HWBoxBasePublicTools {
    public static void showView(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hideView(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
