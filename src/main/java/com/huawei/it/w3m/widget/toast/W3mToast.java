package com.huawei.it.w3m.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast under the name the media-service meeting's floating window uses (see ToastUtil); a timed one
 * stays for the duration it is given (Toast.LENGTH_SHORT or LENGTH_LONG).
 */
public final class W3mToast {
    private W3mToast() {
    }

    public static Toast makeText(Context context, CharSequence text) {
        return ToastUtil.makeText(context, text);
    }

    public static Toast makeTimedText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
