package com.huawei.conference.utils;

import com.huawei.conference.ConfSessionCache;
import com.huawei.hwmsdk.NativeSDK;

/**
 * Whether the meeting just connected was told of already: a meeting connects again after a reconnection, and
 * its connection is told once (the meeting stays in the active meetings until it ends).
 */
public final class ConfJoinChecker {
    private ConfJoinChecker() {
    }

    /**
     * Whether to skip the notice of the meeting in progress, which is told of already; a meeting's notice is
     * skipped only when isConf, and with markActive the meeting is counted active from now.
     */
    public static boolean shouldSkipNotify(boolean isConf, boolean markActive) {
        String confId = NativeSDK.getConfStateApi().getMeetingInfo().getConfId();
        boolean told = ConfSessionCache.getInstance().getActiveConfIds().contains(confId);
        if (markActive && confId != null) {
            ConfSessionCache.getInstance().getActiveConfIds().add(confId);
        }
        return isConf && told;
    }
}
