package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the host invites this attendee to share, or withdraws the invitation.
 */
public class InviteShareState {
    private final boolean isInviteShare;
    private final boolean isShowInviteShareDialog;

    public InviteShareState(boolean isInviteShare, boolean isShowInviteShareDialog) {
        this.isInviteShare = isInviteShare;
        this.isShowInviteShareDialog = isShowInviteShareDialog;
    }

    public boolean isInviteShare() {
        return isInviteShare;
    }

    public boolean isShowInviteShareDialog() {
        return isShowInviteShareDialog;
    }
}
