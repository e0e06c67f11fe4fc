package com.huawei.conference.utils;

import com.huawei.conference.LogUI;

/**
 * Tells of meeting calls that ended before they were answered: missed (the caller gave up) or refused.
 */
public final class CallNotifier {
    private static final CallNotifier INSTANCE = new CallNotifier();

    public static CallNotifier getInstance() {
        return INSTANCE;
    }

    public void notifyCallEnded(String callerInfo, boolean answered, boolean refused) {
        LogUI.info("CallNotifier", "call of " + callerInfo + " ended, answered: " + answered + ", refused: " + refused);
    }
}
