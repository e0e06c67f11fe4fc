package com.huawei.hwmbiz.eventbus;

/**
 * Whether AI meeting minutes are on (from the company's config).
 */
public class AiMinutesState {
    private final boolean enableAiConfRecord;

    public AiMinutesState(boolean enableAiConfRecord) {
        this.enableAiConfRecord = enableAiConfRecord;
    }

    public boolean isEnableAiConfRecord() {
        return enableAiConfRecord;
    }
}
