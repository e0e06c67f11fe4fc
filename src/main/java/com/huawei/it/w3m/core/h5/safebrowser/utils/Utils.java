package com.huawei.it.w3m.core.h5.safebrowser.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import com.huawei.it.w3m.core.system.SystemUtils;
import com.huawei.it.w3m.core.utility.ActivityUtils;

/**
 * Helpers of the safe browser's screen.
 */
public final class Utils {
    private Utils() {
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static String getResourceText(Context context, int resId) {
        return context.getString(resId);
    }

    public static void hideInputMethod(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (manager != null && focus != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Hides (true) or shows again (false) the system bars.
     */
    public static void systemUiGone(boolean gone, Activity activity) {
        if (gone) {
            ActivityUtils.hideSystemBars(activity);
        } else {
            ActivityUtils.showSystemBars(activity);
        }
    }

    public static void setStatusBarColor(Activity activity) {
        ActivityUtils.setColor(activity);
    }

    public static boolean isPad(Context context) {
        return SystemUtils.isTablet();
    }

    /**
     * A move by these fractions of the view's own size.
     */
    public static Animation translateAnimations(float fromX, float toX, float fromY, float toY, long duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }
}
