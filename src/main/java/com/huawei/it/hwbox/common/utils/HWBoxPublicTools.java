package com.huawei.it.hwbox.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.huawei.welink.core.api.WelinkCoreApi;

/**
 * Helpers of the cloud drive's screens.
 */
public class HWBoxPublicTools {
    public static String getResString(int resId) {
        return WelinkCoreApi.getInstance().getApplicationContext().getString(resId);
    }

    public static void hideSoftInput(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
