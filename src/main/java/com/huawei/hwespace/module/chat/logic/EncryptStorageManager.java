package com.huawei.hwespace.module.chat.logic;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.it.w3m.core.system.AppContextHolder;

/**
 * How long encrypted messages are kept on the device, in seconds (0: deleted once read), kept in the IM settings.
 * DURATIONS lists the choices in the order the setting page shows them.
 */
public class EncryptStorageManager {
    public static final long[] DURATIONS = {15 * 60L, 3600L, 3600L * 24, 3600L * 24 * 7, 3600L * 24 * 30, 0L};
    private static final String KEY = "encrypt_storage_duration";

    private static SharedPreferences prefs() {
        return AppContextHolder.getApplicationContext().getSharedPreferences("im_settings", Context.MODE_PRIVATE);
    }

    /** -1 while none was chosen. */
    public long getStorageDuration() {
        return prefs().getLong(KEY, -1L);
    }

    public void setStorageDuration(long seconds) {
        prefs().edit().putLong(KEY, seconds).apply();
    }
}
