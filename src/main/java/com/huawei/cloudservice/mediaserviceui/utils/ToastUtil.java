package com.huawei.cloudservice.mediaserviceui.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * The meeting screens' short notices.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    private static Toast make(Context context, CharSequence text, int duration, int gravity) {
        Toast toast = Toast.makeText(context, text, duration);
        if (gravity != 0) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
        return toast;
    }

    public static Toast show(Context context, int resId) {
        return make(context, context.getString(resId), Toast.LENGTH_SHORT, 0);
    }

    public static Toast show(Context context, String msg) {
        return make(context, msg, Toast.LENGTH_SHORT, 0);
    }

    public static Toast show(Context context, String msg, int gravity) {
        return make(context, msg, Toast.LENGTH_SHORT, gravity);
    }

    public static Toast showById(Context context, int resId, int gravity) {
        return make(context, context.getString(resId), Toast.LENGTH_SHORT, gravity);
    }

    public static Toast showToast(Context context, int resId) {
        return show(context, resId);
    }

    public static Toast showToast(Context context, String msg) {
        return show(context, msg);
    }

    /**
     * Shown long when isLong.
     */
    public static Toast showToast(Context context, int resId, boolean isLong) {
        return make(context, context.getString(resId), isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, 0);
    }

    public static Toast showToastRes(Context context, int resId) {
        return show(context, resId);
    }

    public static Toast showFormatToast(Context context, int resId, Object... args) {
        return make(context, context.getString(resId, args), Toast.LENGTH_SHORT, 0);
    }

    public static Toast showLongToast(Context context, int resId) {
        return make(context, context.getString(resId), Toast.LENGTH_LONG, 0);
    }

    public static Toast showLongToast(Context context, String msg, boolean isLong) {
        return make(context, msg, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT, 0);
    }

    public static Toast showGravityToast(Context context, int resId, int gravity) {
        return make(context, context.getString(resId), Toast.LENGTH_SHORT, gravity);
    }

    public static Toast showToastWithGravity(Context context, int resId, int gravity) {
        return showGravityToast(context, resId, gravity);
    }
}
