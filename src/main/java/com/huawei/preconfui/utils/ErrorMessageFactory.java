package com.huawei.preconfui.utils;

import android.content.Context;

import com.huawei.preconfui.R;

/**
 * The text of a failed meeting-room (VMR) change, by its result code.
 */
public final class ErrorMessageFactory {
    private ErrorMessageFactory() {
    }

    public static String getErrorMessage(Context context, int result) {
        return context.getString(R.string.preconfui_change_guest_pwd_failed) + " (" + result + ")";
    }
}
