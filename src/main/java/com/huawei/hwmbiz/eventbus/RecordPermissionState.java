package com.huawei.hwmbiz.eventbus;

/**
 * Whether the account may record meetings (from the company's config).
 */
public class RecordPermissionState {
    private final boolean hasRecordPerm;

    public RecordPermissionState(boolean hasRecordPerm) {
        this.hasRecordPerm = hasRecordPerm;
    }
}
