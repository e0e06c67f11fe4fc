/*
 * Bundles what is needed to join a conference using an id with confPwdMapVal and a domain, plus a
 * nickname, device switches, server host and port, login state and an SMS verification flag.
 * Setters assign one field each and return this for chaining, and getters return what was stored.
 * It has several fields in common with ConfJoinByLinkParam but shares no code or state with it, so
 * a value set on one is never seen by the other.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Defaults until set are null strings, serverPort 0 and false for all flags.
 */
public class ConfJoinByRandomParam {
    /**
     * 会议id
     */
    private String confId;

    /**
     * 会中密码
     */
    private String confPwdMapVal;

    /**
     * 域名地址
     */
    private String domain;

    /**
     * 入会昵称
     */
    private String nickName;

    /**
     * 摄像头开关
     */
    private boolean isCamOn;

    /**
     * 麦克风开关
     */
    private boolean isMicOn;

    /**
     * 扬声器开关
     */
    private boolean isSpkOn;

    /**
     * This server address is held separately from domain, and neither is derived from the other.
     */
    private String serverUrl;

    /**
     * The port is zero until set and is never range-checked.
     */
    private int serverPort;

    /**
     * The value changes only through setHasLogined.
     */
    private boolean hasLogined;

    /**
     * 是否需要二次认证
     */
    private boolean isNeedSmsVerify;


    /**
     * 获取会议id
     *
     * @return 会议id
     */
    public String getConfId() {
        return confId;
    }

    /**
     * 设置会议id
     *
     * @param confIdVar 会议id
     * @return ConfJoinByRandomParam 对象
     */
    public ConfJoinByRandomParam setConfId(String confIdVar) {
        confId = confIdVar;
        return this;
    }

    /**
     * 获取会中密码
     *
     * @return 会中密码
     */
    public String getConfPwdMapVal() {
        return confPwdMapVal;
    }

    /**
     * 设置会中密码
     *
     * @param confPwdMapValVar 会中密码
     * @return ConfJoinByRandomParam 对象
     */
    public ConfJoinByRandomParam setConfPwdMapVal(String confPwdMapValVar) {
        // Held as a plain String and returned unchanged by the getter; null is accepted.
        confPwdMapVal = confPwdMapValVar;
        return this;
    }

    /**
     * 获取域名地址
     *
     * @return 域名地址
     */
    public String getDomain() {
        return domain;
    }

    /**
     * 设置域名地址
     *
     * @param domainVar 域名地址
     * @return ConfJoinByRandomParam 对象
     */
    public ConfJoinByRandomParam setDomain(String domainVar) {
        // Stored as given, with no format check.
        domain = domainVar;
        return this;
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    public String getNickName() {
        return nickName;
    }

    /**
     * 设置用户名
     *
     * @param nickNameVar 用户名
     * @return ConfJoinByRandomParam 对象
     */
    public ConfJoinByRandomParam setNickName(String nickNameVar) {
        // The nickname is kept as given, and both null and empty values are allowed.
        nickName = nickNameVar;
        return this;
    }

    /**
     * 获取摄像头开关
     *
     * @return 摄像头开关
     */
    public boolean getIsCamOn() {
        return isCamOn;
    }

    /**
     * 设置摄像头开关
     *
     * @param isCamOnVar 摄像头开关
     * @return ConfJoinByRandomParam 对象
     */
    public ConfJoinByRandomParam setIsCamOn(boolean isCamOnVar) {
        // The camera, microphone and speaker switches are separate fields, so each must be set on
        // its own.
        isCamOn = isCamOnVar;
        return this;
    }

    /**
     * 获取麦克风开关
     *
     * @return 麦克风开关
     */
    public boolean getIsMicOn() {
        return isMicOn;
    }

    /**
     * 设置麦克风开关
     *
     * @param isMicOnVar 麦克风开关
     * @return ConfJoinByRandomParam 对象
     */
    public ConfJoinByRandomParam setIsMicOn(boolean isMicOnVar) {
        isMicOn = isMicOnVar;
        return this;
    }

    /**
     * 获取扬声器开关
     *
     * @return 扬声器开关
     */
    public boolean getIsSpkOn() {
        return isSpkOn;
    }

    /**
     * 设置扬声器开关
     *
     * @param isSpkOnVar 扬声器开关
     * @return ConfJoinByRandomParam 对象
     */
    public ConfJoinByRandomParam setIsSpkOn(boolean isSpkOnVar) {
        isSpkOn = isSpkOnVar;
        return this;
    }

    /**
     * 获取服务器Url
     *
     * @return 服务器Url
     */
    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * 设置服务器Url
     *
     * @param serverUrlVar 服务器Url
     * @return ConfJoinByRandomParam 对象
     */
    public ConfJoinByRandomParam setServerUrl(String serverUrlVar) {
        serverUrl = serverUrlVar;
        return this;
    }

    /**
     * 获取服务器端口
     *
     * @return 服务器端口
     */
    public int getServerPort() {
        return serverPort;
    }

    /**
     * 设置服务器端口
     *
     * @param serverPortVar 服务器端口
     * @return ConfJoinByRandomParam 对象
     */
    public ConfJoinByRandomParam setServerPort(int serverPortVar) {
        // Any int, including a negative value, is stored unchanged.
        serverPort = serverPortVar;
        return this;
    }

    /**
     * 获取是否已登录
     *
     * @return 是否已登录
     */
    public boolean getHasLogined() {
        return hasLogined;
    }

    /**
     * 设置是否已登录
     *
     * @param isLoginedVar 是否已登录
     * @return ConfJoinByRandomParam 对象
     */
    public ConfJoinByRandomParam setHasLogined(boolean isLoginedVar) {
        // The parameter name differs from the field, but the value goes straight into hasLogined.
        hasLogined = isLoginedVar;
        return this;
    }

    /**
     * 获取是否需要二次认证
     *
     * @return 是否需要二次认证
     */
    public boolean getIsNeedSmsVerify() {
        return isNeedSmsVerify;
    }

    /**
     * 设置是否需要二次认证
     *
     * @param isNeedSmsVerify 是否需要二次认证
     * @return ConfJoinByRandomParam 对象
     */
    public ConfJoinByRandomParam setIsNeedSmsVerify(boolean isNeedSmsVerify) {
        // this is needed because the parameter shares the field's name.
        this.isNeedSmsVerify = isNeedSmsVerify;
        return this;
    }
}
