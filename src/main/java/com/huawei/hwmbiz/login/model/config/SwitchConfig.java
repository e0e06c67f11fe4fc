/*
 * Holds a flat set of feature switches as int fields plus one String flag, exposed through
 * accessors that only copy values in and out, with no checks or conversions. Each int field has
 * its own initializer, so a freshly built instance is already a complete configuration: seventeen
 * of the twenty-five ints start at 0, six at 1, and the meeting-join microphone and camera states
 * at -1. As a Serializable class, its field names and serialVersionUID decide whether stored
 * instances can be read back; the accessor names play no part in that.
 */
package com.huawei.hwmbiz.login.model.config;

import java.io.Serializable;

/**
 * The two -1 initial values lie outside the 0/1 pair the other switches use, so code that tests
 * the microphone or camera state only for 0 or 1 matches neither on an untouched instance.
 */
public class SwitchConfig implements Serializable {
    /**
     * Fixed stream identifier for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -4333511764059684592L;

    /*服务端下发是否启用chr*/
    private String enableCHR;

    /*是否已启用上传keyLog日志*/
    private int uploadKeyLogSwitch = 0;

    /*IdeaHub激活开关*/
    private int ideahubActivationSwitch = 0;

    /*自动开启/关闭会议入会声音的开关*/
    private int confMicrophoneState = -1;

    /*自动开启/关闭会议入会摄像机的开关*/
    private int confCameraState = -1;

    /*主持人邀请入会打开摄像机*/
    private int inviteOpenCamera = 0;

    /*是否强制关闭摄像机*/
    private int forceCloseCamera = 0;

    /*是否开启卡顿检测*/
    private int lagDetection = 0;

    /*控制锁定共享开关*/
    private int sharingLocked = 0;

    /*控制访客等待功能的开关*/
    private int guestWaitingFeatureSwitch = 0;

    /*控制鸿蒙流转开关*/
    private int harmonyContinuationSwitch = 0;

    /*是否支持自动升级*/
    private int autoUpgradeSwitch = 1;

    /*是否支持展示组织架构*/
    private int organizationalStructureSwitch = 1;

    /*是否支持会议直播能力*/
    private int disableLive = 0;

    /*是否允许启用高清窗口*/
    private int enableHighResolution = 1;

    /*画面比例*/
    private int pictureRatioType = 1;

    /*关闭降噪*/
    private int closeAudioTnr = 0;

    /*关联会议加入会议是否需要弹框提示*/
    private int enableLinkJoinConf = 1;

    /*屏蔽等候室聊天功能*/
    private int disableWaitingRoomChat = 0;

    /*启用服务端多画面布局*/
    @Deprecated
    private int enableServerMultiPic = 0;

    /*关闭双流共享，屏蔽所有会议类型下 开启/关闭双流 的功能*/
    private int disableDualScreen = 0;

    /*关闭抢先共享*/
    private int disablePreemptShare = 0;

    /*"设备使用华为制造的模组"提示框开关，默认0*/
    private int usingHuaweiModel = 0;

    /*开启设备控制功能，默认1*/
    private int enableDeviceController = 1;

    /*屏蔽等候室修改名称功能*/
    private int disableWaitingRoomChangeName = 0;

    /**
     * Returns 1 on an untouched instance, as do the getters for organizational structure, high
     * resolution, picture ratio, link join and device controller; every other int getter starts at
     * 0, or at -1 for the two meeting-join states.
     */
    public int getAutoUpgradeSwitch() {
        return autoUpgradeSwitch;
    }

    /**
     * Reads closeAudioTnr: the accessor pair uses a different name from the field, so Java
     * serialization and any mapping keyed on field names see closeAudioTnr, never
     * closeNoiseReductionSwitch.
     */
    public int getCloseNoiseReductionSwitch() {
        return closeAudioTnr;
    }

    /**
     * Returns -1 until setConfCameraState runs; that setter accepts any int, so no range check
     * keeps the value within -1, 0 or 1.
     */
    public int getConfCameraState() {
        return confCameraState;
    }

    public int getConfMicrophoneState() {
        return confMicrophoneState;
    }

    public int getDisableDualScreen() {
        return disableDualScreen;
    }

    public int getDisableLive() {
        return disableLive;
    }

    public int getDisablePreemptShare() {
        return disablePreemptShare;
    }

    public int getDisableWaitingRoomChangeName() {
        return disableWaitingRoomChangeName;
    }

    public int getDisableWaitingRoomChat() {
        return disableWaitingRoomChat;
    }

    /**
     * The only switch held as a String and the only one without an initializer, so it is null
     * until setEnableCHR runs and comparisons must guard against null, for example by calling
     * equals on a constant.
     */
    public String getEnableCHR() {
        return enableCHR;
    }

    public int getEnableDeviceController() {
        return enableDeviceController;
    }

    public int getEnableHighResolution() {
        return enableHighResolution;
    }

    public int getEnableLinkJoinConf() {
        return enableLinkJoinConf;
    }

    public int getEnableServerMultiPic() {
        return enableServerMultiPic;
    }

    public int getForceCloseCamera() {
        return forceCloseCamera;
    }

    public int getGuestWaitingFeatureSwitch() {
        return guestWaitingFeatureSwitch;
    }

    public int getHarmonyContinuationSwitch() {
        return harmonyContinuationSwitch;
    }

    public int getIdeahubActivationSwitch() {
        return ideahubActivationSwitch;
    }

    public int getInviteOpenCamera() {
        return inviteOpenCamera;
    }

    public int getLagDetection() {
        return lagDetection;
    }

    public int getOrganizationalStructureSwitch() {
        return organizationalStructureSwitch;
    }

    /**
     * Reads pictureRatioType; like the noise reduction pair, the getter and setter use a shorter
     * name than the field.
     */
    public int getPictureRatio() {
        return pictureRatioType;
    }

    public int getSharingLocked() {
        return sharingLocked;
    }

    public int getUploadKeyLogSwitch() {
        return uploadKeyLogSwitch;
    }

    public int getUsingHuaweiModel() {
        return usingHuaweiModel;
    }

    public void setAutoUpgradeSwitch(int autoUpgradeSwitch) {
        this.autoUpgradeSwitch = autoUpgradeSwitch;
    }

    public void setCloseNoiseReductionSwitch(int closeNoiseReductionSwitch) {
        this.closeAudioTnr = closeNoiseReductionSwitch;
    }

    public void setConfCameraState(int confCameraState) {
        this.confCameraState = confCameraState;
    }

    public void setConfMicrophoneState(int confMicrophoneState) {
        this.confMicrophoneState = confMicrophoneState;
    }

    public void setDisableDualScreen(int disableDualScreen) {
        this.disableDualScreen = disableDualScreen;
    }

    public void setDisableLive(int disableLive) {
        this.disableLive = disableLive;
    }

    public void setDisablePreemptShare(int disablePreemptShare) {
        this.disablePreemptShare = disablePreemptShare;
    }

    public void setDisableWaitingRoomChangeName(int disableWaitingRoomChangeName) {
        this.disableWaitingRoomChangeName = disableWaitingRoomChangeName;
    }

    public void setDisableWaitingRoomChat(int disableWaitingRoomChat) {
        this.disableWaitingRoomChat = disableWaitingRoomChat;
    }

    public void setEnableCHR(String enableCHR) {
        this.enableCHR = enableCHR;
    }

    public void setEnableDeviceController(int enableDeviceController) {
        this.enableDeviceController = enableDeviceController;
    }

    public void setEnableHighResolution(int enableHighResolution) {
        this.enableHighResolution = enableHighResolution;
    }

    public void setEnableLinkJoinConf(int enableLinkJoinConf) {
        this.enableLinkJoinConf = enableLinkJoinConf;
    }

    /**
     * Unlike the other setters it returns this, so calls can be chained:
     * config.setEnableServerMultiPic(1).getEnableServerMultiPic() yields 1.
     */
    public SwitchConfig setEnableServerMultiPic(int enableServerMultiPic) {
        this.enableServerMultiPic = enableServerMultiPic;
        return this;
    }

    public void setForceCloseCamera(int forceCloseCamera) {
        this.forceCloseCamera = forceCloseCamera;
    }

    public void setGuestWaitingFeatureSwitch(int guestWaitingFeatureSwitch) {
        this.guestWaitingFeatureSwitch = guestWaitingFeatureSwitch;
    }

    public void setHarmonyContinuationSwitch(int harmonyContinuationSwitch) {
        this.harmonyContinuationSwitch = harmonyContinuationSwitch;
    }

    public void setIdeahubActivationSwitch(int ideahubActivationSwitch) {
        this.ideahubActivationSwitch = ideahubActivationSwitch;
    }

    public void setInviteOpenCamera(int inviteOpenCamera) {
        this.inviteOpenCamera = inviteOpenCamera;
    }

    public void setLagDetection(int lagDetection) {
        this.lagDetection = lagDetection;
    }

    public void setOrganizationalStructureSwitch(int organizationalStructureSwitch) {
        this.organizationalStructureSwitch = organizationalStructureSwitch;
    }

    public void setPictureRatio(int pictureRatio) {
        this.pictureRatioType = pictureRatio;
    }

    public void setSharingLocked(int sharingLocked) {
        this.sharingLocked = sharingLocked;
    }

    public void setUploadKeyLogSwitch(int uploadKeyLogSwitch) {
        this.uploadKeyLogSwitch = uploadKeyLogSwitch;
    }

    public void setUsingHuaweiModel(int usingHuaweiModel) {
        this.usingHuaweiModel = usingHuaweiModel;
    }

    /** The longest chat message allowed, in characters; 0: not set. */
    private int imTextLimit = 0;

    /**
     * Only accessor for imTextLimit, since the class has no setter for it, so through this class's
     * own methods it keeps its initial 0; callers should treat 0 as no limit rather than as a
     * zero-character cap.
     */
    public int getImTextLimit() {
        return imTextLimit;
    }
}
