package com.huawei.works.wirelessdisplay.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of wireless display; the prompt kind (a Prompt value) is not drawn apart.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, int resId, Object prompt) {
        show(context, context.getString(resId), prompt);
    }

    public static void show(Context context, String text, Object prompt) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showText(Context context, String text, Object prompt) {
        show(context, text, prompt);
    }

    public static void showToast(Context context, int resId, Object prompt) {
        show(context, resId, prompt);
    }
}
