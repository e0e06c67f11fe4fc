package com.huawei.hwmsdk.model.result;

public class SupportCapability {
    private boolean isSupportMmrInterpret;
    private boolean isSupportWaitingRoom;
    private boolean isSupportSwitchGuestAudience;
    private boolean isSupportPrivateChat;
    private boolean isSupportWaitingRoomChat;
    private boolean isSupportInviteTurnOnMicrophone;
    private boolean isSupportInviteSharing;
    private boolean isSupportInviteOpenCamera;
    private boolean isSupportChairmanCloseCamera;
    private boolean isSupportCohosts;
    private boolean isSupportGuestWaiting;
    private boolean isSupportBreakoutConf;
    private boolean isSupportClientLocalRecording;
    private boolean isSupportIvrPlay;
    private boolean isSupportRequestCloudRecord;
    private boolean isSupportRequestLocalRecordAbility;
    private boolean isSupportRequestAnnotation;
    private boolean isSupportForbidScreenShot;
    private boolean isSupportConfIM;
    private boolean isSupportForbiddenMobileViewShare;

    public boolean getIsSupportMmrInterpret() {
        return isSupportMmrInterpret;
    }

    public SupportCapability setIsSupportMmrInterpret(boolean isSupportMmrInterpret) {
        this.isSupportMmrInterpret = isSupportMmrInterpret;
        return this;
    }

    public boolean getIsSupportWaitingRoom() {
        return isSupportWaitingRoom;
    }

    public SupportCapability setIsSupportWaitingRoom(boolean isSupportWaitingRoom) {
        this.isSupportWaitingRoom = isSupportWaitingRoom;
        return this;
    }

    public boolean getIsSupportSwitchGuestAudience() {
        return isSupportSwitchGuestAudience;
    }

    public SupportCapability setIsSupportSwitchGuestAudience(boolean isSupportSwitchGuestAudience) {
        this.isSupportSwitchGuestAudience = isSupportSwitchGuestAudience;
        return this;
    }

    public boolean getIsSupportPrivateChat() {
        return isSupportPrivateChat;
    }

    public SupportCapability setIsSupportPrivateChat(boolean isSupportPrivateChat) {
        this.isSupportPrivateChat = isSupportPrivateChat;
        return this;
    }

    public boolean getIsSupportWaitingRoomChat() {
        return isSupportWaitingRoomChat;
    }

    public SupportCapability setIsSupportWaitingRoomChat(boolean isSupportWaitingRoomChat) {
        this.isSupportWaitingRoomChat = isSupportWaitingRoomChat;
        return this;
    }

    public boolean getIsSupportInviteTurnOnMicrophone() {
        return isSupportInviteTurnOnMicrophone;
    }

    public SupportCapability setIsSupportInviteTurnOnMicrophone(boolean isSupportInviteTurnOnMicrophone) {
        this.isSupportInviteTurnOnMicrophone = isSupportInviteTurnOnMicrophone;
        return this;
    }

    public boolean getIsSupportInviteSharing() {
        return isSupportInviteSharing;
    }

    public SupportCapability setIsSupportInviteSharing(boolean isSupportInviteSharing) {
        this.isSupportInviteSharing = isSupportInviteSharing;
        return this;
    }

    public boolean getIsSupportInviteOpenCamera() {
        return isSupportInviteOpenCamera;
    }

    public SupportCapability setIsSupportInviteOpenCamera(boolean isSupportInviteOpenCamera) {
        this.isSupportInviteOpenCamera = isSupportInviteOpenCamera;
        return this;
    }

    public boolean getIsSupportChairmanCloseCamera() {
        return isSupportChairmanCloseCamera;
    }

    public SupportCapability setIsSupportChairmanCloseCamera(boolean isSupportChairmanCloseCamera) {
        this.isSupportChairmanCloseCamera = isSupportChairmanCloseCamera;
        return this;
    }

    public boolean getIsSupportCohosts() {
        return isSupportCohosts;
    }

    public SupportCapability setIsSupportCohosts(boolean isSupportCohosts) {
        this.isSupportCohosts = isSupportCohosts;
        return this;
    }

    public boolean getIsSupportGuestWaiting() {
        return isSupportGuestWaiting;
    }

    public SupportCapability setIsSupportGuestWaiting(boolean isSupportGuestWaiting) {
        this.isSupportGuestWaiting = isSupportGuestWaiting;
        return this;
    }

    public boolean getIsSupportBreakoutConf() {
        return isSupportBreakoutConf;
    }

    public SupportCapability setIsSupportBreakoutConf(boolean isSupportBreakoutConf) {
        this.isSupportBreakoutConf = isSupportBreakoutConf;
        return this;
    }

    public boolean getIsSupportClientLocalRecording() {
        return isSupportClientLocalRecording;
    }

    public SupportCapability setIsSupportClientLocalRecording(boolean isSupportClientLocalRecording) {
        this.isSupportClientLocalRecording = isSupportClientLocalRecording;
        return this;
    }

    public boolean getIsSupportIvrPlay() {
        return isSupportIvrPlay;
    }

    public SupportCapability setIsSupportIvrPlay(boolean isSupportIvrPlay) {
        this.isSupportIvrPlay = isSupportIvrPlay;
        return this;
    }

    public boolean getIsSupportRequestCloudRecord() {
        return isSupportRequestCloudRecord;
    }

    public SupportCapability setIsSupportRequestCloudRecord(boolean isSupportRequestCloudRecord) {
        this.isSupportRequestCloudRecord = isSupportRequestCloudRecord;
        return this;
    }

    public boolean getIsSupportRequestLocalRecordAbility() {
        return isSupportRequestLocalRecordAbility;
    }

    public SupportCapability setIsSupportRequestLocalRecordAbility(boolean isSupportRequestLocalRecordAbility) {
        this.isSupportRequestLocalRecordAbility = isSupportRequestLocalRecordAbility;
        return this;
    }

    public boolean getIsSupportRequestAnnotation() {
        return isSupportRequestAnnotation;
    }

    public SupportCapability setIsSupportRequestAnnotation(boolean isSupportRequestAnnotation) {
        this.isSupportRequestAnnotation = isSupportRequestAnnotation;
        return this;
    }

    public boolean getIsSupportForbidScreenShot() {
        return isSupportForbidScreenShot;
    }

    public SupportCapability setIsSupportForbidScreenShot(boolean isSupportForbidScreenShot) {
        this.isSupportForbidScreenShot = isSupportForbidScreenShot;
        return this;
    }

    public boolean getIsSupportConfIM() {
        return isSupportConfIM;
    }

    public SupportCapability setIsSupportConfIM(boolean isSupportConfIM) {
        this.isSupportConfIM = isSupportConfIM;
        return this;
    }

    public boolean getIsSupportForbiddenMobileViewShare() {
        return isSupportForbiddenMobileViewShare;
    }

    public SupportCapability setIsSupportForbiddenMobileViewShare(boolean isSupportForbiddenMobileViewShare) {
        this.isSupportForbiddenMobileViewShare = isSupportForbiddenMobileViewShare;
        return this;
    }
}
