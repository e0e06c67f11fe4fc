package com.huawei.cloudservice.mediasdk.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

import java.util.UUID;

/**
 * The device as the media cloud knows it: a generated id kept in preferences, model and terminal type.
 */
public final class DeviceUtil {
    private static final String SP_NAME = "mediasdk_device";

    private static final String KEY_DEVICE_ID = "device_id";

    private static final String TERMINAL_TYPE_PHONE = "phone";

    private DeviceUtil() {
    }

    public static String getDeviceIdFromSP(Context context) {
        return prefs(context).getString(KEY_DEVICE_ID, "");
    }

    public static void setDeviceIdToSP(Context context, String deviceId) {
        prefs(context).edit().putString(KEY_DEVICE_ID, deviceId).apply();
    }

    public static String generateDeviceId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static int getTerminalType() {
        return TERMINAL_TYPE_PHONE.hashCode() & 0xF;
    }

    public static boolean isHarmony() {
        return "harmony".equalsIgnoreCase(Build.BRAND);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * The soft keyboard is up for a view of the activity.
     */
    public static boolean isKeyboardOpen(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && activity.getWindow() != null) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            return insets != null && insets.isVisible(WindowInsets.Type.ime());
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return imm != null && imm.isActive();
    }

    public static void hideInputKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
