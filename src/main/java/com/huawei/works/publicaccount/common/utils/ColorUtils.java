package com.huawei.works.publicaccount.common.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.huawei.works.publicaccount.PublicAccountModule;

/**
 * Colours of the module's resources.
 */
public class ColorUtils {
    public static int getColor(int resId) {
        return getColor(PublicAccountModule.appContext(), resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }
}
