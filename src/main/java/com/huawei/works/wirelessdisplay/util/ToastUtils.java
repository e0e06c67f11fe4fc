package com.huawei.works.wirelessdisplay.util;

import android.content.Context;
import android.widget.Toast;

import com.huawei.it.w3m.widget.tsnackbar.Prompt;

/**
 * Short toasts of wireless display; the prompt kind is the caller's and not drawn apart.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, int resId, Prompt prompt) {
        show(context, context.getString(resId), prompt);
    }

    public static void show(Context context, String text, Prompt prompt) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showText(Context context, String text, Prompt prompt) {
        show(context, text, prompt);
    }

    public static void showToast(Context context, int resId, Prompt prompt) {
        show(context, resId, prompt);
    }
}
