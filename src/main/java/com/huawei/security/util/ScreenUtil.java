/*
 * Reads screen dimensions: the width of an activity's display and the status bar height taken from
 * the framework's dimension resource.
 */
package com.huawei.security.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.huawei.it.w3m.core.mdm.utils.LogMdmUtil;

public class ScreenUtil {
    private static final String TAG = "b";

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int height = 0;
        try {
            // getIdentifier returns 0 when the resource is absent; getDimensionPixelSize then
            // throws, which the catch turns into a logged error and a height of 0.
            int resourceId = context.getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            height = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            LogMdmUtil.e(TAG, "getStatusHeight: " + e);
        }
        LogMdmUtil.i(TAG, "getStatusHeight: " + height);
        return height;
    }


}
