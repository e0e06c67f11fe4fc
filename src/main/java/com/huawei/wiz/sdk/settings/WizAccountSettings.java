package com.huawei.wiz.sdk.settings;

import android.content.Context;

import com.huawei.coreadapter.CoreAdapter;

/**
 * The note account: the app's signed-in user, who signs in to the notes with the app's session.
 */
public final class WizAccountSettings {
    private WizAccountSettings() {
    }

    public static String getUserId(Context context) {
        return CoreAdapter.getInstance().getAccount();
    }

    public static String getPassword(Context context) {
        return CoreAdapter.getInstance().getToken();
    }
}
