package com.huawei.hwmfoundation.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

/**
 * Screen, window and orientation facts of the device, and small window settings.
 */
public class LayoutUtil {
    private static final int TABLET_SMALLEST_WIDTH_DP = 600;

    public static float convertDpToPixel(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (convertDpToPixel(context, dp) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenShortEdge(Context context) {
        return Math.min(getScreenWidth(context), getScreenHeight(context));
    }

    public static int getDisplayWindowHeight(Context context) {
        return getScreenHeight(context);
    }

    public static int getRealWindowHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return getScreenHeight(context);
        }
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }

    public static int getStatusBarHeight(Context context) {
        return getDimenByName(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return getDimenByName(context, "navigation_bar_height");
    }

    public static int getVivoNavigationBarHeight(View decorView) {
        return getNavigationBarHeight(decorView.getContext());
    }

    private static int getDimenByName(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean isNavigationBarShow(Context context) {
        return getNavigationBarHeight(context) > 0;
    }

    public static boolean isNavigationBarOnBottom(Context context) {
        return getOrientation(context) == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= TABLET_SMALLEST_WIDTH_DP;
    }

    /** A foldable of the Mate X line; none is known here. */
    public static boolean isMatex() {
        return false;
    }

    public static boolean isMatexLargeScreen(Context context) {
        return isMatex() && isTablet(context);
    }

    /** Magic-window (parallel view) mode of the vendor's tablets; not available here. */
    public static boolean isUseMagicWindow(Context context) {
        return false;
    }

    /** PC free-form window mode of the vendor; not available here. */
    public static boolean isUsePcfreeform(Context context) {
        return false;
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    /**
     * Coarse level (0-3, a quarter turn each) of a sensor reading in degrees; -1 for an unknown reading.
     */
    public static int getOrientation(int degree) {
        return degree < 0 ? -1 : ((degree + 45) / 90) % 4;
    }

    public static int getOrientationByActivity(Activity activity) {
        return getOrientation(activity);
    }

    public static int getDisplayRotation(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm == null ? null : wm.getDefaultDisplay();
        return display == null ? 0 : display.getRotation();
    }

    public static int getCurrDispalyRotation(Activity activity) {
        return getDisplayRotation(activity);
    }

    public static void setKeepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void releaseScreenOn(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Shows the activity over the lock screen.
     */
    public static void setFrontToLock(Context context, Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    public static void setStatusBarVisibility(Activity activity, boolean isVisible) {
        if (activity == null) {
            return;
        }
        if (isVisible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Places the cursor, kept within the text.
     */
    public static void setEditTextSelectionSafe(EditText editText, int index) {
        if (editText == null || editText.getText() == null) {
            return;
        }
        editText.setSelection(Math.max(0, Math.min(index, editText.getText().length())));
    }
}
