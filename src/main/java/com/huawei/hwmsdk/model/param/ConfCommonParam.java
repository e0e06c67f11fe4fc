/*
 * Carries meeting details that BookConfParam holds as its confCommonParam. It covers attendees,
 * resource and media types, room identifiers, the guest password, notification flags, time zone,
 * subject, head counts, waiting room, join rules, recording mode and prompt language. Each setter
 * assigns one field and returns this, so a whole set-up reads as one chain, and each getter
 * returns the field as stored. Nothing is checked or derived, so conflicting combinations are kept
 * exactly as given.
 */
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfResType;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.List;

/**
 * Until they are set, the reference fields (the list, the enums, vmrId, guestPwd and subject) are
 * null, the int counts are zero and every boolean is false.
 */
public class ConfCommonParam {
    /**
     * 与会者信息
     */
    private List<AttendeeBaseInfo> attendees;

    /**
     * 会议资源类型
     */
    private ConfResType confResType;

    /**
     * 是否自动录制
     */
    private boolean isAutoRecord;

    /**
     * 主会场会议id
     */
    private String vmrId;

    /**
     * 个人会议号码旧版字段
     */
    private boolean vmrFlag;

    /**
     * 个人会议号码类型
     */
    private VmrIdType vmrIdType;

    /**
     * 接入码
     */
    private String guestPwd;

    /**
     * 是否需要同步发送邮件
     */
    private boolean isSendEmail;

    /**
     * 是否需要同步发送短信
     */
    private boolean isSendSms;

    /**
     * 是否不需要密码即可以参会
     */
    private boolean isGuestJoinConfWithoutPwd;

    /**
     * 会议时区
     */
    private Timezone timezone;

    /**
     * 会议主题
     */
    private String subject;

    /**
     * 参会人数
     */
    private int numOfAttendee;

    /**
     * 并发与会人数
     */
    private int concurrentParticipants;

    /**
     * 会议分辨率
     */
    private ConfMediaType confMediaType;

    /**
     * 是否是端到端会议
     */
    private boolean isSupportE2E;

    /**
     * 是否开启等候室
     */
    private boolean isOpenWaitingRoom;

    /**
     * 允许哪种用户加入会议
     */
    private ConfAllowJoinUserType confAllowJoinUser;

    /**
     * 录制回放模式
     */
    private ConfRecordMode recordMode;
    /**
     * 提示音语言类型
     */
    private ConfPromptLanguageType promptLanguage;

    /**
     * 是否是体验会议
     */
    private boolean isExperienceConf;

    /**
     * 获取客户端与会者数组
     *
     * @return 客户端与会者数组
     */
    public List<AttendeeBaseInfo> getAttendees() {
        // Returns the same list object that was set, so changes made through it alter this
        // parameter.
        return attendees;
    }

    /**
     * 设置客户端与会者数组
     *
     * @param attendeesVar 客户端与会者数组
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setAttendees(List<AttendeeBaseInfo> attendeesVar) {
        // Keeps the caller's list by reference, so adding or removing attendees on that list
        // afterwards changes what this object holds. A null list is stored as null, not as an
        // empty list.
        attendees = attendeesVar;
        return this;
    }

    /**
     * 获取会议资源类型
     *
     * @return 会议资源类型
     */
    public ConfResType getConfResType() {
        return confResType;
    }

    /**
     * 设置会议资源类型
     *
     * @param confResTypeVar 会议资源类型
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setConfResType(ConfResType confResTypeVar) {
        // A null value is accepted and is later returned by getConfResType.
        confResType = confResTypeVar;
        return this;
    }

    /**
     * 获取是否自动录制
     *
     * @return 是否自动录制
     */
    public boolean getIsAutoRecord() {
        // Returns false until setIsAutoRecord(true) has been called.
        return isAutoRecord;
    }

    /**
     * 设置是否自动录制
     *
     * @param isAutoRecordVar 是否自动录制
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setIsAutoRecord(boolean isAutoRecordVar) {
        isAutoRecord = isAutoRecordVar;
        return this;
    }

    /**
     * 获取主会场会议ID
     *
     * @return 主会场会议ID
     */
    public String getVmrId() {
        return vmrId;
    }

    /**
     * 设置主会场会议ID
     *
     * @param vmrIdVar 主会场会议ID
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setVmrId(String vmrIdVar) {
        // Stored exactly as passed, with no trimming or format check.
        vmrId = vmrIdVar;
        return this;
    }

    /**
     * 获取个人会议号码旧版标识
     *
     * @return 个人会议号码旧版标识
     */
    public boolean getVmrFlag() {
        return vmrFlag;
    }

    /**
     * 设置个人会议号码旧版标识
     *
     * @param vmrFlagVar 个人会议号码旧版标识
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setVmrFlag(boolean vmrFlagVar) {
        // This flag is independent of vmrIdType: the class never derives one from the other, so
        // both must be set if both are needed.
        vmrFlag = vmrFlagVar;
        return this;
    }

    /**
     * 获取个人会议号码类型
     *
     * @return 个人会议号码类型
     */
    public VmrIdType getVmrIdType() {
        return vmrIdType;
    }

    /**
     * 设置个人会议号码类型
     *
     * @param vmrIdTypeVar 个人会议号码类型
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setVmrIdType(VmrIdType vmrIdTypeVar) {
        // Any enum value or null is kept, and nothing here ties it to vmrId.
        vmrIdType = vmrIdTypeVar;
        return this;
    }

    /**
     * 获取接入码
     *
     * @return 接入码
     */
    public String getGuestPwd() {
        return guestPwd;
    }

    /**
     * 设置接入码
     *
     * @param guestPwdVar 接入码
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setGuestPwd(String guestPwdVar) {
        // Kept as a plain String and returned unchanged by getGuestPwd; an empty string and null
        // are both stored as given.
        guestPwd = guestPwdVar;
        return this;
    }

    /**
     * 获取是否需要同步发送邮件
     *
     * @return 是否需要同步发送邮件
     */
    public boolean getIsSendEmail() {
        return isSendEmail;
    }

    /**
     * 设置是否需要同步发送邮件
     *
     * @param isSendEmailVar 是否需要同步发送邮件
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setIsSendEmail(boolean isSendEmailVar) {
        // The email and SMS flags are separate booleans, so each must be set on its own.
        isSendEmail = isSendEmailVar;
        return this;
    }

    /**
     * 获取是否需要同步发送短信
     *
     * @return 是否需要同步发送短信
     */
    public boolean getIsSendSms() {
        return isSendSms;
    }

    /**
     * 设置是否需要同步发送短信
     *
     * @param isSendSmsVar 是否需要同步发送短信
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setIsSendSms(boolean isSendSmsVar) {
        isSendSms = isSendSmsVar;
        return this;
    }

    /**
     * 获取是否不需要密码即可以参会
     *
     * @return 是否不需要密码即可以参会
     */
    public boolean getIsGuestJoinConfWithoutPwd() {
        return isGuestJoinConfWithoutPwd;
    }

    /**
     * 设置是否不需要密码即可以参会
     *
     * @param isGuestJoinConfWithoutPwdVar 是否不需要密码即可以参会
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setIsGuestJoinConfWithoutPwd(boolean isGuestJoinConfWithoutPwdVar) {
        // Only this flag changes; guestPwd keeps whatever value it had.
        isGuestJoinConfWithoutPwd = isGuestJoinConfWithoutPwdVar;
        return this;
    }

    /**
     * 获取时区
     *
     * @return 时区
     */
    public Timezone getTimezone() {
        return timezone;
    }

    /**
     * 设置时区
     *
     * @param timezoneVar 时区
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setTimezone(Timezone timezoneVar) {
        // A null time zone is accepted and passed back by getTimezone.
        timezone = timezoneVar;
        return this;
    }

    /**
     * 获取会议主题
     *
     * @return 会议主题
     */
    public String getSubject() {
        return subject;
    }

    /**
     * 设置会议主题
     *
     * @param subjectVar 会议主题
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setSubject(String subjectVar) {
        // The subject is stored as given, with no check on its length or characters.
        subject = subjectVar;
        return this;
    }

    /**
     * 获取参会人数
     *
     * @return 参会人数
     */
    public int getNumOfAttendee() {
        return numOfAttendee;
    }

    /**
     * 设置参会人数
     *
     * @param numOfAttendeeVar 参会人数
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setNumOfAttendee(int numOfAttendeeVar) {
        // This count is not derived from the attendees list, so it stays at whatever was set even
        // when it differs from attendees.size().
        numOfAttendee = numOfAttendeeVar;
        return this;
    }

    /**
     * 获取并发数
     *
     * @return 并发数
     */
    public int getConcurrentParticipants() {
        return concurrentParticipants;
    }

    /**
     * 设置并发数
     *
     * @param concurrentParticipantsVar 并发数
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setConcurrentParticipants(int concurrentParticipantsVar) {
        // This value is kept separate from numOfAttendee; the class never compares the two, so a
        // value above or below it is kept.
        concurrentParticipants = concurrentParticipantsVar;
        return this;
    }

    /**
     * 获取分辨率类型
     *
     * @return 分辨率类型
     */
    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    /**
     * 设置分辨率类型
     *
     * @param confMediaTypeVar 分辨率类型
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setConfMediaType(ConfMediaType confMediaTypeVar) {
        // The media type is stored independently of confResType.
        confMediaType = confMediaTypeVar;
        return this;
    }

    /**
     * 获取是否是端到端会议
     *
     * @return 是否是端到端会议
     */
    public boolean getIsSupportE2E() {
        return isSupportE2E;
    }

    /**
     * 设置是否是端到端会议
     *
     * @param isSupportE2EVar 是否是端到端会议
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setIsSupportE2E(boolean isSupportE2EVar) {
        // Plain flag; nothing else in the class changes when it is set.
        isSupportE2E = isSupportE2EVar;
        return this;
    }

    /**
     * 获取是否开启等候室
     *
     * @return 是否开启等候室
     */
    public boolean getIsOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    /**
     * 设置是否开启等候室
     *
     * @param isOpenWaitingRoomVar 是否开启等候室
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setIsOpenWaitingRoom(boolean isOpenWaitingRoomVar) {
        // Stores the flag only, and confAllowJoinUser is not changed by it.
        isOpenWaitingRoom = isOpenWaitingRoomVar;
        return this;
    }

    /**
     * 获取允许参会的用户
     *
     * @return 允许参会的用户
     */
    public ConfAllowJoinUserType getConfAllowJoinUser() {
        return confAllowJoinUser;
    }

    /**
     * 设置允许参会的用户
     *
     * @param confAllowJoinUserVar 允许参会的用户
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setConfAllowJoinUser(ConfAllowJoinUserType confAllowJoinUserVar) {
        // A null value is allowed, and the getter then returns null.
        confAllowJoinUser = confAllowJoinUserVar;
        return this;
    }

    /**
     * 获取录制回放模式
     *
     * @return 录制回放模式
     */
    public ConfRecordMode getRecordMode() {
        return recordMode;
    }

    /**
     * 设置录制回放模式
     *
     * @param recordModeVar 录制回放模式
     * @return ConfCommonParam 对象
     */

    public ConfCommonParam setRecordMode(ConfRecordMode recordModeVar) {
        // Recording mode and isAutoRecord are separate fields, so setting one leaves the other as
        // it was.
        recordMode = recordModeVar;
        return this;
    }
    /**
     * 获取提示音语言类型
     *
     * @return 提示音语言类型
     */
    public ConfPromptLanguageType getPromptLanguage() {
        return promptLanguage;
    }

    /**
     * 设置提示音语言类型
     *
     * @param promptLanguage 提示音语言类型
     * @return ConfCommonParam 对象
     */
    public ConfCommonParam setPromptLanguage(ConfPromptLanguageType promptLanguage) {
        // The field is assigned through this because the parameter shares its name.
        this.promptLanguage = promptLanguage;
        return this;
    }

    /**
     * 获取是否是体验会议
     *
     * @return 是否是体验会议
     * @see BookConfParam
     */
    public boolean getIsExperienceConf() {
        return isExperienceConf;
    }

    /**
     * 设置是否是体验会议
     *
     * @param experienceConf 是否是体验会议
     * @return ConfCommonParam 对象
     * @see BookConfParam
     */
    public ConfCommonParam setIsExperienceConf(boolean experienceConf) {
        // Plain flag that stays false until set; no other field in this class depends on it.
        isExperienceConf = experienceConf;
        return this;
    }
}
