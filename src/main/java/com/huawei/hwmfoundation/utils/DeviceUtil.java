package com.huawei.hwmfoundation.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

/**
 * Facts of this device: its name, a random id kept for it, its screen and its calls.
 */
public class DeviceUtil {
    private static final String PREFS = "mjet_preferences";

    private static final String KEY_RANDOM_ID = "device_random_id";

    /**
     * The device's Android ID (Settings.Secure.ANDROID_ID).
     */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceName(Context context) {
        String name = Settings.Global.getString(context.getContentResolver(), Settings.Global.DEVICE_NAME);
        return name == null || name.isEmpty() ? Build.MODEL : name;
    }

    /**
     * A random id made once for this installation and kept.
     */
    public static synchronized String getRandomId(Context context) {
        String id = PreferenceUtils.read(PREFS, KEY_RANDOM_ID, "", context);
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            PreferenceUtils.save(PREFS, KEY_RANDOM_ID, id, context);
        }
        return id;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The terminal type the engine is told: the TV type when one is set, else this phone's model.
     */
    public static String getTerminalType(String tvTerminalType) {
        return tvTerminalType == null || tvTerminalType.isEmpty() ? Build.MODEL : tvTerminalType;
    }

    @SuppressWarnings("MissingPermission")
    public static boolean isBluetoothEnabled(Context context) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @SuppressWarnings({"MissingPermission", "deprecation"})
    public static boolean isInSIMCall(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm != null && tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
        } catch (SecurityException e) {
            return false;
        }
    }
}
