package com.huawei.hwmbiz.eventbus;

/**
 * Whether there are new invitees to show.
 */
public class HasNewInvitee {
    private final boolean hasNewInvitee;

    public HasNewInvitee(boolean hasNewInvitee) {
        this.hasNewInvitee = hasNewInvitee;
    }
}
