package com.huawei.conference.utils;

import com.huawei.conference.LogUI;
import com.huawei.hwmsdk.model.result.ConfIncomingInfo;

/**
 * The records of meeting invitations that rang: taken or not.
 */
public final class ConfRecordManager {
    private static final ConfRecordManager INSTANCE = new ConfRecordManager();

    public static ConfRecordManager getInstance() {
        return INSTANCE;
    }

    public void saveConfRecord(ConfIncomingInfo info, boolean accepted, boolean isConf) {
        LogUI.info("ConfRecordManager", (isConf ? "meeting" : "call") + " invitation "
                + (info == null ? "" : info.getSubject()) + (accepted ? " taken" : " declined"));
    }
}
