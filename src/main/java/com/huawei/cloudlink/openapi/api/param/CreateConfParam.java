/*
 * Carries the options for creating a conference; the SDK reads them through the getters. Most
 * fields start with defaults: audio conference type, fixed VMR id type, everyone permitted to
 * join, no password, recording, auto recording and waiting room off, 0 concurrent participants,
 * default resource type and undefined media server. Every setter except setConfResType returns
 * this, so options can be set in one chain. The class stores values as given and never checks one
 * field against another.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.conflogic.HwmAttendeeInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfPermissionType;
import com.huawei.hwmconf.sdk.model.conf.entity.MediaServerType;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrIdType;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmsdk.enums.ConfResType;

import java.util.List;

/**
 * Cloudlink会议类 创建视频会议输入参数类
 */
@OpenSdkClass(name = "CreateConfParam")
public class CreateConfParam {

    /**
     * 会议类型 枚举 {@code ConfType}
     */
    private ConfType confType = ConfType.CONF_AUDIO;

    /**
     * 会议主题
     */
    private String subject;

    /**
     * PMR 会议id类型 枚举 {@code VmrIdType}
     */
    private VmrIdType vmrConfIdType = VmrIdType.FIXED_ID;

    /**
     * PMR 会议id
     */
    private String vmrId;


    /**
     * PMR会议标识（true表示是PMR会议）
     */
    private boolean vmrFlag;

    /**
     * 入会权限控制类型 枚举{@code JoinConfPermissionType}
     */
    private JoinConfPermissionType joinConfRestrictionType = JoinConfPermissionType.PERMIT_EVERYONE;

    /**
     * 是否需要入会密码
     */
    private boolean needPassword = false;

    /**
     * 来宾密码
     */
    private String guestPwd;

    /**
     * 开始创建会议时是否打开麦克风
     */
    private boolean isMicOn;

    /**
     * 开始创建会议时是否打开摄像头
     */
    private boolean isCameraOn;

    /**
     * 入会时是否关闭扬声器
     */
    private boolean isSpeakerOff;

    /**
     * 录制标识（true表示开启录制）
     */
    private boolean isRecordOn = false;

    /**
     * 是否支持自动录制
     */
    private boolean isAutoRecord = false;

    /**
     * 自定义信息
     */
    private String customInfo;

    /**
     * @deprecated 使用attendeeMembers
     * 与会人员hwmAttendeeInfo 信息
     */
    @Deprecated
    private List<HwmAttendeeInfo> members;

    /**
     * 与会人员AttendeeModel 信息
     */
    private List<AttendeeModel> attendeeMembers;
    /**
     * 媒体服务器类型，枚举
     */
    private MediaServerType mediaServerType = MediaServerType.AV_TYPE_UNDEFINED;

    /**
     * 是否打开等候室
     */
    private boolean isOpenWaitingRoom = false;

    /**
     * 创建会议同时发言方数，默认为0
     */
    private int concurrentParticipants = 0;

    /**
     * 创建会议类型 枚举{@code ConfResType}
     */
    private ConfResType confResType = ConfResType.CONF_RESTYPE_DEFAULT;

    /**
     * Returns null until setAttendeeMembers is called. This list and the deprecated members list
     * are kept separately, and neither is filled from the other.
     */
    public List<AttendeeModel> getAttendeeMembers() {
        return attendeeMembers;
    }

    /**
     * Returns 0 unless the setter was called. The setter stores any int, including negatives,
     * without a range check.
     */
    public int getConcurrentParticipants() {
        return concurrentParticipants;
    }

    /**
     * Starts as ConfResType.CONF_RESTYPE_DEFAULT.
     */
    public ConfResType getConfResType() {
        return confResType;
    }

    /**
     * Starts as ConfType.CONF_AUDIO until setConfType replaces it.
     */
    public ConfType getConfType() {
        return confType;
    }

    public String getCustomInfo() {
        return customInfo;
    }

    /**
     * Returned exactly as stored. Nothing here ties it to needPassword, so a guest password can be
     * present while isNeedPassword returns false.
     */
    public String getGuestPwd() {
        return guestPwd;
    }

    /**
     * Starts as JoinConfPermissionType.PERMIT_EVERYONE.
     */
    public JoinConfPermissionType getJoinConfRestrictionType() {
        return joinConfRestrictionType;
    }

    /**
     * Starts as MediaServerType.AV_TYPE_UNDEFINED.
     */
    public MediaServerType getMediaServerType() {
        return mediaServerType;
    }

    /**
     * Holds only what setMembers stored; it is not derived from attendeeMembers.
     */
    @Deprecated
    public List<HwmAttendeeInfo> getMembers() {
        return members;
    }

    public String getSubject() {
        return subject;
    }

    /**
     * Starts as VmrIdType.FIXED_ID, even when vmrFlag is false.
     */
    public VmrIdType getVmrConfIdType() {
        return vmrConfIdType;
    }

    /**
     * Null until set, and kept independently of vmrFlag and vmrConfIdType.
     */
    public String getVmrId() {
        return vmrId;
    }

    /**
     * False by default, and independent of isRecordOn.
     */
    public boolean isAutoRecord() {
        return isAutoRecord;
    }

    public boolean isCameraOn() {
        return isCameraOn;
    }

    public boolean isMicOn() {
        return isMicOn;
    }

    /**
     * False by default.
     */
    public boolean isNeedPassword() {
        return needPassword;
    }

    public boolean isOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    public boolean isRecordOn() {
        return isRecordOn;
    }

    public boolean isSpeakerOff() {
        return isSpeakerOff;
    }

    /**
     * False by default, because a boolean field left unassigned is false.
     */
    public boolean isVmrFlag() {
        return vmrFlag;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through here. Null is accepted.
     */
    public CreateConfParam setAttendeeMembers(List<AttendeeModel> attendeeMembers) {
        this.attendeeMembers = attendeeMembers;
        return this;
    }

    public CreateConfParam setAutoRecord(boolean autoRecord) {
        isAutoRecord = autoRecord;
        return this;
    }

    public CreateConfParam setCameraOn(boolean cameraOn) {
        isCameraOn = cameraOn;
        return this;
    }

    /**
     * No validation is done, so the value passed in is stored as is.
     */
    public CreateConfParam setConcurrentParticipants(int concurrentParticipants) {
        this.concurrentParticipants = concurrentParticipants;
        return this;
    }

    /**
     * Returns void, unlike the other setters, so it cannot take part in a setter chain and must be
     * called as its own statement.
     */
    public void setConfResType(ConfResType confResType) {
        this.confResType = confResType;
    }

    public CreateConfParam setConfType(ConfType confType) {
        this.confType = confType;
        return this;
    }

    public CreateConfParam setCustomInfo(String customInfo) {
        this.customInfo = customInfo;
        return this;
    }

    public CreateConfParam setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public CreateConfParam setJoinConfRestrictionType(JoinConfPermissionType joinConfRestrictionType) {
        this.joinConfRestrictionType = joinConfRestrictionType;
        return this;
    }

    public CreateConfParam setMediaServerType(MediaServerType mediaServerType) {
        this.mediaServerType = mediaServerType;
        return this;
    }
    /**
     * 设置与会人列表
     * 该方法已废弃,使用 {@link #setAttendeeMembers(List)}方法，即{@link AttendeeModel}
     * @param members hwmAttendeeInfo 信息
     * @return CreateConfParam
     */
    @Deprecated
    public CreateConfParam setMembers(List<HwmAttendeeInfo> members) {
        // Only fills the deprecated field; attendeeMembers stays as it was.
        this.members = members;
        return this;
    }

    public CreateConfParam setMicOn(boolean micOn) {
        isMicOn = micOn;
        return this;
    }

    /**
     * Sets the flag alone; it neither requires nor clears guestPwd.
     */
    public CreateConfParam setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
        return this;
    }

    public CreateConfParam setOpenWaitingRoom(boolean openWaitingRoom) {
        isOpenWaitingRoom = openWaitingRoom;
        return this;
    }

    public CreateConfParam setRecordOn(boolean recordOn) {
        isRecordOn = recordOn;
        return this;
    }

    public CreateConfParam setSpeakerOff(boolean speakerOff) {
        isSpeakerOff = speakerOff;
        return this;
    }

    public CreateConfParam setSubject(String subject) {
        this.subject = subject;
        return  this;
    }

    public CreateConfParam setVmrConfIdType(VmrIdType vmrConfIdType) {
        this.vmrConfIdType = vmrConfIdType;
        return this;
    }

    /**
     * Changes only the flag; vmrId and vmrConfIdType are left as they were.
     */
    public CreateConfParam setVmrFlag(boolean vmrFlag) {
        this.vmrFlag = vmrFlag;
        return this;
    }

    public CreateConfParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }
}
