package com.huawei.works.videolive.common.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

/**
 * The system navigation bar around the live pages, and the video's height in portrait (16:9 of the width) or full
 * screen.
 */
public class NavigationBarUtil {
    public static boolean hasNavigationBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.isVisible(WindowInsets.Type.navigationBars());
    }

    public static boolean isNavigationBarShown(Activity activity) {
        return hasNavigationBar(activity);
    }

    public static void setNavigationBarVisible(Activity activity, boolean visible) {
        if (activity == null) {
            return;
        }
        if (visible) {
            activity.getWindow().getInsetsController().show(WindowInsets.Type.navigationBars());
        } else {
            activity.getWindow().getInsetsController().hide(WindowInsets.Type.navigationBars());
        }
    }

    public static void hideNavigationBar(Activity activity) {
        setNavigationBarVisible(activity, false);
    }

    public static void setNavigationBarColor(Activity activity, int color) {
        if (activity != null) {
            activity.getWindow().setNavigationBarColor(color);
        }
    }

    public static boolean isLandscape(Activity activity) {
        return activity != null && activity.getResources().getConfiguration().orientation
                == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void adjustVideoLayout(RelativeLayout layout, boolean isFull) {
        fitLayout(layout, isFull);
    }

    public static void fitLayout(View layout, boolean isFull) {
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = isFull ? ViewGroup.LayoutParams.MATCH_PARENT
                : layout.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        layout.setLayoutParams(params);
    }
}
