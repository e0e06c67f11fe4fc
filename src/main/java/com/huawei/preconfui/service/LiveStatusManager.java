package com.huawei.preconfui.service;

import android.content.Context;

/**
 * Whether the user hosts a live broadcast, which a call would break.
 */
public final class LiveStatusManager {
    private static final LiveStatusManager INSTANCE = new LiveStatusManager();

    public static LiveStatusManager getInstance() {
        return INSTANCE;
    }

    /**
     * The app's live parts only play broadcasts (WeLive, PC live); none hosts one, so nobody is live.
     */
    public boolean isLiving(Context context) {
        return false;
    }
}
