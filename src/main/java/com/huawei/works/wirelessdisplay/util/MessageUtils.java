package com.huawei.works.wirelessdisplay.util;

import android.content.Context;

import com.huawei.works.wirelessdisplay.aidl.client.AidlServiceHelper;

/**
 * Reports a projection event with its JSON to the meeting plugin.
 */
public final class MessageUtils {
    private MessageUtils() {
    }

    public static void reportEvent(Context context, int eventId, String json) {
        AidlServiceHelper.getInstance().reportEvent(eventId, json);
    }
}
