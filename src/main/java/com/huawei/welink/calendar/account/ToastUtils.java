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

    public static void showToast(String text) {
        Toast.makeText(CalendarConfig.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showText(String text) {
        showToast(text);
    }

    public static void showSuccessToast(int resId) {
        showToast(resId);
    }

    public static void showFailToast(int resId) {
        showToast(resId);
    }

    public static void showSuccess(int resId) {
        showToast(resId);
    }

    public static void showError(int resId) {
        showToast(resId);
    }
}
