package com.huawei.hwmbiz.feedback.model;

/**
 * The logs kept apart as important for feedback.
 */
public enum ImportantLogEnum {
    HME_UI("hme_ui"),
    AUDIO_ROUTER("audio_router");

    private final String logName;

    ImportantLogEnum(String logName) {
        this.logName = logName;
    }

    public String getLogName() {
        return logName;
    }
}
