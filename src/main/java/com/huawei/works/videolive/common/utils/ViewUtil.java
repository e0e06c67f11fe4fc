package com.huawei.works.videolive.common.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * View helpers of the live pages.
 */
public class ViewUtil {
    public static void hideSoftInput(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager input = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (input != null) {
            input.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
