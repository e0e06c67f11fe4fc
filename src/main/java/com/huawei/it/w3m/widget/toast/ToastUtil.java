package com.huawei.it.w3m.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's short toasts; the prompt kind (a Prompt value) is not drawn apart.
 */
public final class ToastUtil {
    private ToastUtil() {
    }

    public static Toast make(Context context, CharSequence text, Object prompt) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }

    public static Toast makeToast(Context context, CharSequence text, Object prompt) {
        return make(context, text, prompt);
    }
}
