package com.huawei.welink.calendar.account;

import android.widget.Toast;

/**
 * 日历的短提示
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(int resId) {
        Toast.makeText(CalendarConfig.getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
