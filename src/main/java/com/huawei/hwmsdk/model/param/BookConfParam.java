/*
 * Gathers the settings for booking a conference. A nested ConfCommonParam carries the shared
 * meeting details, and this class adds booking-only values such as length, start time, screenshot
 * and guest-start options, plus two free-form strings. Callers fill it through chained setters
 * that each assign one field and return this, and getters hand back the stored values unchanged.
 * No setter validates or converts its input, so ranges and units are left to whoever reads the
 * object.
 */
package com.huawei.hwmsdk.model.param;

/**
 * An unset instance has a null confCommonParam, null strings, zero for confLen, startTime and
 * allowGuestStartConfTime, and false for every flag.
 */
public class BookConfParam {
    /**
     * 会议基本信息
     */
    private ConfCommonParam confCommonParam;

    /**
     * 是否禁止截屏
     */
    private boolean forbiddenScreenShots;

    /**
     * 预约会议时长
     */
    private int confLen;

    /**
     * 预约会议开始时间
     */
    private long startTime;

    /**
     * 是否自动添加参会人
     */
    private boolean isUseServerAutoInvite;

    /**
     * 是否发送日历通知
     */
    private boolean isSendCalendarNotify;

    /**
     * This custom string is passed through as given, and the setter accepts null or empty values.
     */
    private String openCustomPara;

    /**
     * 预留参数
     */
    private String applicationsAttribute;

    /**
     * This flag is kept apart from allowGuestStartConfTime: setting one never changes the other,
     * so a time stays stored even while this flag is false.
     */
    private boolean allowGuestStartConf;

    /**
     * Plain int with no range check; it is zero until set.
     */
    private int allowGuestStartConfTime;

    /**
     * 获取会议基本信息
     *
     * @return confCommonParam 會議的基本信息
     */
    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    /**
     * 设置会议基本信息
     *
     * @param confCommonParamVar 會議的基本信息
     * @return BookConfParam 對象
     */
    public BookConfParam setConfCommonParam(ConfCommonParam confCommonParamVar) {
        // Stores the reference itself rather than a copy, so later setter calls on that
        // ConfCommonParam also show through this object.
        confCommonParam = confCommonParamVar;
        return this;
    }

    /**
     * 获取是否禁止截屏
     *
     * @return 是否禁止截屏
     */
    public boolean getForbiddenScreenShots() {
        return forbiddenScreenShots;
    }

    /**
     * 設置是否禁止截屏
     *
     * @param forbiddenScreenShotsVar 是否禁止截屏
     * @return BookConfParam 對象
     */
    public BookConfParam setForbiddenScreenShots(boolean forbiddenScreenShotsVar) {
        forbiddenScreenShots = forbiddenScreenShotsVar;
        return this;
    }

    /**
     * 获取預約的會議時長
     *
     * @return 預約的會議時長
     */
    public int getConfLen() {
        return confLen;
    }

    /**
     * 設置預約的會議時長
     *
     * @param confLenVar 預約的會議時長
     * @return BookConfParam 對象
     */
    public BookConfParam setConfLen(int confLenVar) {
        // No bounds check is made, so zero or negative lengths are stored as given.
        confLen = confLenVar;
        return this;
    }

    /**
     * 获取會議開始時間
     *
     * @return 會議開始時間
     */
    public long getStartTime() {
        return startTime;
    }

    /**
     * 設置會議開始時間
     *
     * @param startTimeVar 會議開始時間
     * @return BookConfParam 對象
     */
    public BookConfParam setStartTime(long startTimeVar) {
        // Any long is kept as is, with no time zone or unit conversion applied by this class.
        startTime = startTimeVar;
        return this;
    }

    /**
     * 获取是否自动添加参会人
     *
     * @return 是否自动添加参会人
     */
    public boolean getIsUseServerAutoInvite() {
        return isUseServerAutoInvite;
    }

    /**
     * 設置是否自动添加参会人
     *
     * @param isUseServerAutoInviteVar 是否自动添加参会人
     * @return BookConfParam 對象
     */
    public BookConfParam setIsUseServerAutoInvite(boolean isUseServerAutoInviteVar) {
        isUseServerAutoInvite = isUseServerAutoInviteVar;
        return this;
    }

    /**
     * 获取是否发送日历通知
     *
     * @return 是否发送日历通知
     */
    public boolean getIsSendCalendarNotify() {
        return isSendCalendarNotify;
    }

    /**
     * 設置是否发送日历通知
     *
     * @param isSendCalendarNotifyVar 是否发送日历通知
     * @return BookConfParam 對象
     */
    public BookConfParam setIsSendCalendarNotify(boolean isSendCalendarNotifyVar) {
        isSendCalendarNotify = isSendCalendarNotifyVar;
        return this;
    }

    /**
     * 获取自定义参数
     *
     * @return 自定义参数
     */
    public String getOpenCustomPara() {
        return openCustomPara;
    }

    /**
     * 設置自定义参数
     *
     * @param openCustomParaVar 自定义参数
     * @return BookConfParam 對象
     */
    public BookConfParam setOpenCustomPara(String openCustomParaVar) {
        openCustomPara = openCustomParaVar;
        return this;
    }

    /**
     * 获取预留参数
     *
     * @return 预留参数
     */
    public String getApplicationsAttribute() {
        return applicationsAttribute;
    }

    /**
     * 設置预留参数
     *
     * @param applicationsAttributeVar 预留参数
     * @return BookConfParam 對象
     */
    public BookConfParam setApplicationsAttribute(String applicationsAttributeVar) {
        this.applicationsAttribute = applicationsAttributeVar;
        return this;
    }

    /**
     * 获取是否允许访客开会
     *
     * @return 是否允许访客开会
     */
    public boolean getAllowGuestStartConf() {
        return allowGuestStartConf;
    }

    /**
     * 设置是否允许访客开会
     *
     * @param allowGuestStartConf 是否允许访客开会
     * @return BookConfParam 对象
     */
    public BookConfParam setAllowGuestStartConf(boolean allowGuestStartConf) {
        // Only the flag changes here; allowGuestStartConfTime keeps whatever value it had.
        this.allowGuestStartConf = allowGuestStartConf;
        return this;
    }

    /**
     * 獲取訪客開會的時間
     *
     * @return 訪客開會的時間
     */
    public int getAllowGuestStartConfTime() {
        return allowGuestStartConfTime;
    }

    /**
     * 设置訪客開會的時間
     *
     * @param allowGuestStartConfTime 訪客開會的時間
     * @return BookConfParam 对象
     */
    public BookConfParam setAllowGuestStartConfTime(int allowGuestStartConfTime) {
        this.allowGuestStartConfTime = allowGuestStartConfTime;
        return this;
    }
}
