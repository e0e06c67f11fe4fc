package com.huawei.cloudlink.tup.callback;

import com.huawei.hwmlogger.HCLog;

/**
 * Receives the native SDK's private JSON messages; none of them is handled in this app, so each
 * is logged.
 */
public final class TupCallbackManager {
    private static final String TAG = "TupCallbackManager";

    private static final TupCallbackManager INSTANCE = new TupCallbackManager();

    private TupCallbackManager() {
    }

    public static TupCallbackManager getInstance() {
        return INSTANCE;
    }

    public void trigeCallback(int msgId, String msg) {
        HCLog.info(TAG, "private message " + msgId + ": " + msg);
    }
}
