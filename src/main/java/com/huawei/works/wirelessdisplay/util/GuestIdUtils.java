package com.huawei.works.wirelessdisplay.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The id this phone gives itself towards projection hubs: made once and kept.
 */
public final class GuestIdUtils {
    private static final String KEY = "guest_id";

    private GuestIdUtils() {
    }

    public static String getGuestId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("wirelessdisplay", Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(KEY, id).apply();
        }
        return id;
    }
}
