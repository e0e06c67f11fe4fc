package com.huawei.conference.service;

import android.content.Context;

import com.huawei.works.videolive.common.LiveConfig;

/**
 * What the app's other work says to the conference module's calls and invitations.
 */
public final class ConfServiceManager {
    private static final ConfServiceManager INSTANCE = new ConfServiceManager();

    public static ConfServiceManager getInstance() {
        return INSTANCE;
    }

    /** Whether the user is at a live broadcast, which a meeting taken now would leave. */
    public boolean isLiveWorking(Context context) {
        return LiveConfig.isLiveRunning();
    }
}
