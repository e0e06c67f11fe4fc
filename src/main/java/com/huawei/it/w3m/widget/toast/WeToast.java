package com.huawei.it.w3m.widget.toast;

import android.content.Context;
import android.widget.Toast;

/**
 * The app's toast under the name the meeting module uses (see ToastUtil).
 */
public final class WeToast {
    private WeToast() {
    }

    public static Toast makeText(Context context, CharSequence text) {
        return ToastUtil.makeText(context, text);
    }
}
