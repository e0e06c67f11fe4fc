package com.huawei.hwmchat.util;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Tells the meeting screen that the private chat target was chosen.
 */
public final class ChatTargetNotifier {
    public static final String ACTION_TARGET_SELECTED = "com.huawei.hwmchat.action.CHAT_TARGET_SELECTED";

    private ChatTargetNotifier() {
    }

    public static void notifyTargetSelected(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_TARGET_SELECTED));
    }
}
