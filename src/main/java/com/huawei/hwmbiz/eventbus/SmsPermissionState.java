package com.huawei.hwmbiz.eventbus;

/**
 * Whether the company allows meeting invitations by SMS (from the company's config).
 */
public class SmsPermissionState {
    private final boolean isSmsEnable;

    public SmsPermissionState(boolean isSmsEnable) {
        this.isSmsEnable = isSmsEnable;
    }
}
