package com.huawei.push.chat;

import android.content.Context;

import com.huawei.coreadapter.CoreAdapter;

/**
 * The account whose chats the push module keeps: the signed-in user's.
 */
public final class ChatAccountProvider {
    private ChatAccountProvider() {
    }

    public static String getAccount(Context context) {
        return CoreAdapter.getInstance().getAccount();
    }
}
