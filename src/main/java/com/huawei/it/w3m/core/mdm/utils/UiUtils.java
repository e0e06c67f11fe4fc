package com.huawei.it.w3m.core.mdm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.huawei.coreadapter.CoreAdapter;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Screen, color and orientation helpers for activities and drawables; every method first hands the
 * call to RedirectProxy and returns its result when it reports support.
 */
public class UiUtils {

    public UiUtils() {
        boolean isSupport = RedirectProxy.redirect("UiUtils()", new Object[0], this, RedirectController.com_huawei_it_w3m_core_mdm_utils_UiUtils$PatchRedirect).isSupport;
    }

    // Reads the hidden window style attributes and asks ActivityInfo whether the theme is translucent or floating.
    private static boolean isTranslucentOrFloating(Activity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("isTranslucentOrFloating(android.app.Activity)", new Object[]{activity}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_UiUtils$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        try {
            // This reads an internal styleable and calls a hidden ActivityInfo method through
            // reflection. Any failure is logged and treated as not translucent, so the orientation
            // is left alone.
            TypedArray styledAttributes = activity.obtainStyledAttributes((int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null));
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            method.setAccessible(true);
            boolean translucentOrFloating = ((Boolean) method.invoke(null, styledAttributes)).booleanValue();
            method.setAccessible(false);
            return translucentOrFloating;
        } catch (Exception e) {
            LogMdmUtil.e("uiutils", "isTranslucentOrFloating Exception:" + e);
            return false;
        }
    }

    /**
     * Darkens each RGB channel by the factor 1 - alpha/255, rounds it, and forces the result fully
     * opaque. Example: 0xFF808080 with alpha 51 gives factor 0.8, and 128 * 0.8 + 0.5 = 102.9, so
     * each channel becomes 102 and the result is 0xFF666666.
     */
    public static int calculateStatusColor(@ColorInt int color, int alpha) {
        RedirectProxy.Result result = RedirectProxy.redirect("calculateStatusColor(int,int)", new Object[]{new Integer(color), new Integer(alpha)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_UiUtils$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // With alpha 0 the input comes back unchanged, keeping its own alpha byte. Every other
        // alpha forces 0xFF (-16777216).
        if (alpha == 0) {
            return color;
        }
        float factor = 1.0f - (alpha / 255.0f);
        return ((int) (((color & 0xff) * factor) + 0.5d))
                | (((int) ((((color >> 16) & 0xff) * factor) + 0.5d) << 16) | (-16777216))
                | (((int) ((((color >> 8) & 0xff) * factor) + 0.5d)) << 8);
    }

    public static Drawable changeSvgColor(Context context, int drawableId, int colorId) {
        RedirectProxy.Result result = RedirectProxy.redirect("changeSvgColor(android.content.Context,int,int)", new Object[]{context, new Integer(drawableId), new Integer(colorId)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_UiUtils$PatchRedirect);
        if (result.isSupport) {
            return (Drawable) result.result;
        }
        // Mutating first keeps the tint off other drawables that share the same constant state.
        Drawable drawable = ContextCompat.getDrawable(context, drawableId).mutate();
        if (drawable != null) {
            DrawableCompat.setTint(drawable, context.getResources().getColor(colorId));
        }
        return drawable;
    }

    public static int dip2px(Context context, float dpValue) {
        RedirectProxy.Result result = RedirectProxy.redirect("dip2px(android.content.Context,float)", new Object[]{context, new Float(dpValue)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_UiUtils$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return dip2px(context, dpValue, false);
    }

    public static int getScreenHeight() {
        RedirectProxy.Result result = RedirectProxy.redirect("getScreenHeight()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_UiUtils$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // Reads the application context's display metrics, so the value does not depend on any one
        // activity.
        return CoreAdapter.getInstance().getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        RedirectProxy.Result result = RedirectProxy.redirect("getScreenWidth()", new Object[0], null, RedirectController.com_huawei_it_w3m_core_mdm_utils_UiUtils$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return CoreAdapter.getInstance().getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    // Resets the activity's requested orientation to unspecified through its hidden mActivityInfo field.
    private static boolean fixOrientation(Activity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("fixOrientation(android.app.Activity)", new Object[]{activity}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_UiUtils$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        try {
            // A failure here only logs and returns false, and fixOrientationCrash ignores that
            // result.
            Field declaredField = Activity.class.getDeclaredField("mActivityInfo");
            declaredField.setAccessible(true);
            ((ActivityInfo) declaredField.get(activity)).screenOrientation = -1;
            declaredField.setAccessible(false);
            return true;
        } catch (Exception e) {
            LogMdmUtil.e("uiutils", "fixOrientation Exception:" + e);
            return false;
        }
    }

    public static void fixOrientationCrash(Activity activity) {
        if (RedirectProxy.redirect("fixOrientationCrash(android.app.Activity)", new Object[]{activity}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_UiUtils$PatchRedirect).isSupport) {
            return;
        }
        // Applies only on API level 26 and only for translucent or floating themes. That platform
        // level rejects a fixed orientation request from such activities.
        if (Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating(activity)) {
            fixOrientation(activity);
        }
    }

    public static boolean setRequestedOrientation(int requestedOrientation, Activity activity) {
        RedirectProxy.Result result = RedirectProxy.redirect("setRequestedOrientation(int,android.app.Activity)", new Object[]{new Integer(requestedOrientation), activity}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_UiUtils$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Changes nothing on the activity. It returns true only when the API 26
        // translucent-or-floating condition holds.
        return Build.VERSION.SDK_INT == 26 && isTranslucentOrFloating(activity);
    }

    // With useStableDensity set, converts with the device's stable density instead of the current display density.
    public static int dip2px(Context context, float dpValue, boolean useStableDensity) {
        float density;
        RedirectProxy.Result result = RedirectProxy.redirect("dip2px(android.content.Context,float,boolean)", new Object[]{context, new Float(dpValue), new Boolean(useStableDensity)}, null, RedirectController.com_huawei_it_w3m_core_mdm_utils_UiUtils$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        float displayDensity = context.getResources().getDisplayMetrics().density;
        // The stable density is used only when it differs from the current densityDpi. Example: a
        // stable 480 dpi gives 480 / 160 = 3.0, so 10dp becomes 30px.
        if (!useStableDensity || context.getResources().getDisplayMetrics().densityDpi == DisplayMetrics.DENSITY_DEVICE_STABLE) {
            density = displayDensity;
        } else {
            density = DisplayMetrics.DENSITY_DEVICE_STABLE / 160.0f;
        }
        // Adding 0.5 before truncating rounds to nearest. For example, 10dp at density 2.75 gives
        // 27.5 + 0.5 and becomes 28.
        return (int) ((dpValue * density) + 0.5d);
    }
}
