/*
 * Screen and display helpers for layout and video orientation. They map Surface rotation constants
 * to angles or compact codes, read real and logical screen sizes, detect a navigation bar, and
 * classify a screen as portrait or nearly square. Several helpers fall back to the application
 * context from ConferenceModuleAdapter when given null; others use the context directly and so
 * need a non-null one.
 */
package com.huawei.cloudservice.mediasdk.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.huawei.cloudservice.mediasdk.common.Logger;
import com.huawei.it.w3m.core.utility.DensityUtils;
import com.huawei.webinar.adapter.ConferenceModuleAdapter;

public class ScreenUtils2 {
    private static final String TAG = "P2PCALL ScreenUtils";

    /**
     * This is a width in dp; resolveLayoutWidth converts it to pixels for landscape layouts.
     */
    private static final int LAYOUT_WIDTH_LANDSCAPE_MAX = 360;


    public static int rotationToAngle(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
                rotation = 0;
                break;
            case Surface.ROTATION_90:
                rotation = 90;
                break;
            case Surface.ROTATION_180:
                rotation = 180;
                break;
            case Surface.ROTATION_270:
                rotation = 270;
                break;
            default:
                rotation = 0;
                break;
        }

        // The result is shifted by a quarter turn. For example, ROTATION_90 gives (90+90)%360 =
        // 180, and ROTATION_270 gives 360%360 = 0.
        return (rotation + 90) % 360;
    }

    /**
     * Only MATCH_PARENT is resolved; any other width comes back unchanged. If the display is
     * taller than wide, MATCH_PARENT is kept. Otherwise, including a square screen, the width is
     * capped at 360dp in pixels.
     */
    public static int resolveLayoutWidth(int confWidth, Context context) {
        if (confWidth != ViewGroup.LayoutParams.MATCH_PARENT) {
            return confWidth;
        } else {
            DisplayMetrics metrics = getDisplayMetrics2(context);
            if (metrics.widthPixels < metrics.heightPixels) {
                return ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                int widthDp = LAYOUT_WIDTH_LANDSCAPE_MAX;
                return DensityUtils.dpToPx(context, widthDp);
            }
        }
    }

    /**
     * The codes count the other way from the Surface constants: ROTATION_90 gives 3 and
     * ROTATION_270 gives 1. A null manager or a SecurityException gives 0.
     */
    private static int getRotationFromWindow(WindowManager windowManager) {
        if (null == windowManager) {
            Logger.i(TAG, "getDisplay windowManager == null");
            return 0;
        }

        int orientation = 0;
        try {
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            switch (rotation) {
                case Surface.ROTATION_90:
                    orientation = 3;
                    break;
                case Surface.ROTATION_180:
                    orientation = 2;
                    break;
                case Surface.ROTATION_270:
                    orientation = 1;
                    break;
                default:
                    orientation = 0;
            }
        }
        catch (SecurityException exception) {
            Logger.i(TAG, "getCurrDispalyRotation exception:" + exception.getMessage());
            orientation = 0;
        }
        return orientation;
    }

    /**
     * A null context falls back to the system Resources metrics instead of failing.
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        if (null == context) {
            Logger.w(TAG, "getDisplayMetrics context == null");
            return Resources.getSystem().getDisplayMetrics();
        } else {
            return context.getResources().getDisplayMetrics();
        }
    }

    /**
     * The result is the 0 to 3 code from getRotationFromWindow, not an angle. Compare
     * getScreenRotation, which returns the raw Surface constant.
     */
    public static int getDisplayRotation(Context context) {
        if (null == context) {
            Logger.w(TAG, "getDisplayRotation context == null");
            context = ConferenceModuleAdapter.getApplicationContext2();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return getRotationFromWindow(wm);
    }

    /**
     * 获取底部导航栏高度
     *
     * @param context context
     * @return int
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform does not define this dimension, so the height
        // stays 0 in that case.
        int resourceId = context.getResources().getIdentifier(
                "navigation_bar_height", "dimen", "android");
        int naviBarHeight = 0;
        if (resourceId > 0) {
            naviBarHeight = resources.getDimensionPixelSize(resourceId);
        }
        return naviBarHeight;
    }

    /**
     * 获取屏幕的真实高度
     *
     * @param context context
     * @return int 屏幕的真实高度
     */
    public static int getRealScreenHeight(Context context) {
        // getRealMetrics counts the full display, including system bars, so this can exceed the
        // app's usable height.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * 获取屏幕方向
     *
     * @param mActivity mActivity
     * @return int
     */
    public static int getScreenRotation(Context mActivity) {
        if (null == mActivity) {
            Logger.w(TAG, "getScreenRotation context == null");
            mActivity = ConferenceModuleAdapter.getApplicationContext2();
        }
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        // Unlike getDisplayRotation, this returns Display.getRotation() as is, a
        // Surface.ROTATION_* value.
        return wm.getDefaultDisplay().getRotation();
    }

    public static Point getScreenSize(Context context) {
        if (null == context) {
            Logger.w(TAG, "getScreenSize context == null");
            context = ConferenceModuleAdapter.getApplicationContext2();
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        // getRealSize fills the point with the full physical display size, system bars included.
        display.getRealSize(point);
        return point;
    }

    /**
     * 获取屏幕的真实宽度
     *
     * @param context context
     * @return int 屏幕的真实宽度
     */
    public static int getRealScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 判断是否显示底部导航栏
     *
     * @param context context
     * @return boolean
     */
    public static boolean hasNavigationBar(Context context) {
        // The context must be an Activity; any other Context throws ClassCastException at this
        // cast.
        Activity activity = (Activity) context;
        View content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        WindowManager manager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Point point = new Point();  // 获取包括状态栏与导航栏在内的屏幕尺寸
        display.getRealSize(point);
        // If the content view's bottom and right edges reach the full real screen size, nothing
        // sits beside or below it, so no bar is reported. Any gap counts as a bar.
        if (content.getBottom() == point.y && content.getRight() == point.x) {
            return false;
        }
        return true;
    }

    /**
     * 判断是否竖屏
     *
     * @param context context
     * @return boolean
     */
    public static boolean isPortrait(Context context) {
        int orientation = getDisplayRotation(context);
        // Codes 0 and 2 come from ROTATION_0 and ROTATION_180, so this is true when the display is
        // unrotated or upside down.
        return orientation == 0 || orientation == 2;
    }

    public static boolean isScreenOn(Context context) {
        boolean isScreenOn = false;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (null != powerManager) {
            // isInteractive is used as "screen on". A null PowerManager gives false.
            isScreenOn = powerManager.isInteractive();
        }

        return isScreenOn;
    }

    /**
     * 判断是否为接近正方形的屏幕
     *
     * @param context context
     * @return boolean
     */
    public static boolean isNearlySquare(Context context) {
        if (context == null) {
            return false;
        }

        final float standardRatio = 1.1272727f;

        float ratio;
        int width;
        int height;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The longer side is always the numerator, so orientation does not change the result.
        if (dm.widthPixels > dm.heightPixels) {
            width = dm.widthPixels;
            height = dm.heightPixels;
        } else {
            width = dm.heightPixels;
            height = dm.widthPixels;
        }

        ratio = width / (float) height;

        // The result is true when the ratio is at most the threshold. For example, 2000x2200 gives
        // 1.1 and true, while 1080x1920 gives about 1.78 and false. A zero short side gives an
        // infinite ratio and so false.
        return !(ratio > standardRatio);

    }
}
