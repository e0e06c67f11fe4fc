package com.huawei.hwespace.widget.dialog;

import android.widget.Toast;

import com.huawei.im.esdk.common.app.AppContext;

/**
 * The IM screens' prompts.
 */
public final class DialogUtil {
    private DialogUtil() {
    }

    /** A short toast of this text. */
    public static void showToast(int resId) {
        Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
