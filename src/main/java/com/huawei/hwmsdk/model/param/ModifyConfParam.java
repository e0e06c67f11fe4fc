/*
 * Collects the values for editing an existing conference, identified by confId. It holds schedule
 * values (startTime, confLen), guest conference-start rules, screenshot and notification flags,
 * and two free-form strings. Setters assign one field and return this, so calls can be chained in
 * any order, and a repeated call overwrites the earlier value. Nothing is checked between fields:
 * allowGuestStartConfTime is kept even when allowGuestStartConf is false, and confLen is unrelated
 * to startTime. Unset fields keep Java defaults of false, 0 or null.
 */
package com.huawei.hwmsdk.model.param;

public class ModifyConfParam {

    /**
     * 游客加入后是否可以创会
     */
    private boolean allowGuestStartConf;
    /**
     * 游客加入后可创会时间
     */
    private int allowGuestStartConfTime;
    /**
     * Kept as an opaque String; this class neither parses nor checks its content.
     */
    private String applicationsAttribute;
    /**
     * Held by reference, so the same ConfCommonParam may also be shared with other objects.
     */
    private ConfCommonParam confCommonParam;
    /**
     * Null until set; the class does not require it before other setters are called.
     */
    private String confId;
    /**
     * Stored as any int; 0 when unset, and negative values are not rejected.
     */
    private int confLen;
    /**
     * 创建者设置禁止截屏（包括预约会议）
     */
    private boolean forbiddenScreenShots;
    /**
     * 预约会议时，是否发送日历更新通知
     */
    private boolean isSendCalendarNotify;
    /**
     * 预约会议时，是否使用服务器自动呼叫
     */
    private boolean isUseServerAutoInvite;
    /**
     * Free-form String stored unchanged, and null when unset.
     */
    private String openCustomPara;
    /**
     * A long that is 0 when unset; its unit is not fixed by this class, and no conversion is done.
     */
    private long startTime;

    public boolean getAllowGuestStartConf() {
        return allowGuestStartConf;
    }

    public int getAllowGuestStartConfTime() {
        return allowGuestStartConfTime;
    }

    public String getApplicationsAttribute() {
        return applicationsAttribute;
    }

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    public String getConfId() {
        return confId;
    }

    /**
     * 获取会议长度
     *
     * @return 会议长度
     */
    public int getConfLen() {
        return confLen;
    }

    public boolean getForbiddenScreenShots() {
        return forbiddenScreenShots;
    }

    public boolean getIsSendCalendarNotify() {
        return isSendCalendarNotify;
    }

    public boolean getIsUseServerAutoInvite() {
        return isUseServerAutoInvite;
    }

    public String getOpenCustomPara() {
        return openCustomPara;
    }

    /**
     * Returns the raw long, so an unset value reads back as 0.
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 设置游客加入后是否可以创会
     *
     * @param allowGuestStartConf 游客加入后是否可以创会
     * @return 会议参数
     */
    public ModifyConfParam setAllowGuestStartConf(boolean allowGuestStartConf) {
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    /**
     * 设置游客加入后可创会时间
     *
     * @param allowGuestStartConfTime 游客加入后可创会时间
     * @return 会议参数
     */
    public ModifyConfParam setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
        return this;
    }

    public ModifyConfParam setApplicationsAttribute(String applicationsAttribute) {
        this.applicationsAttribute = applicationsAttribute;
        return this;
    }

    public ModifyConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public ModifyConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    /**
     * 设置会议长度
     *
     * @param confLen 会议长度
     * @return 会议参数
     */
    public ModifyConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    /**
     * 设置创建者设置禁止截屏
     * @param forbiddenScreenShots 创建者设置禁止截屏
     * @return 会议参数
     */
    public ModifyConfParam setForbiddenScreenShots(boolean forbiddenScreenShots) {
        this.forbiddenScreenShots = forbiddenScreenShots;
        return this;
    }

    /**
     * 设置预约会议日历更新通知
     * @param isSendCalendarNotify 预约会议时，是否发送日历更新通知
     * @return 实体
     */
    public ModifyConfParam setIsSendCalendarNotify(boolean isSendCalendarNotify) {
        this.isSendCalendarNotify = isSendCalendarNotify;
        return this;
    }

    /**
     * 设置预约会议是否使用服务器自动呼叫
     * @param isUseServerAutoInvite 预约会议是否使用服务器自动呼叫
     * @return 实体
     */
    public ModifyConfParam setIsUseServerAutoInvite(boolean isUseServerAutoInvite) {
        this.isUseServerAutoInvite = isUseServerAutoInvite;
        return this;
    }

    public ModifyConfParam setOpenCustomPara(String openCustomPara) {
        this.openCustomPara = openCustomPara;
        return this;
    }

    public ModifyConfParam setStartTime(long startTime) {
        // No check is made against confLen or the current time, so any long, including 0 or a
        // negative value, is kept.
        this.startTime = startTime;
        return this;
    }
}
