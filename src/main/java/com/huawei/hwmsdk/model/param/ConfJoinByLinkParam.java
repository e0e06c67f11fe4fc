/*
 * Bundles what is needed to join a conference from a link: the id and its prefix, a server
 * address, a nickname, device switches, a random string, server host and port, login state and an
 * SMS verification flag. Each setter assigns one field and returns this, so the object can be
 * built in one chain, and getters return the values untouched. No field is checked, derived or
 * linked to another, so the caller must fill every value the consumer needs.
 */
package com.huawei.hwmsdk.model.param;

/**
 * Unset fields keep Java defaults: null for the strings, 0 for serverPort and false for every
 * boolean.
 */
public class ConfJoinByLinkParam {
    /**
     * 会议id前缀
     */
    private String confIdPrefix;

    /**
     * 会议id
     */
    private String confId;

    /**
     * 地址
     */
    private String confServerUrl;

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
     * An opaque string that is held as given and never inspected by this class.
     */
    private String random;

    /**
     * This flag is only stored here; the class does nothing different for true or false.
     */
    private boolean isOfflineJoin;

    /**
     * This address is kept apart from confServerUrl; the two are never merged or compared here.
     */
    private String serverUrl;

    /**
     * The port is zero until set, and nothing keeps it within the TCP range of 1 to 65535.
     */
    private int serverPort;

    /**
     * The value changes only through setHasLogined, and the class never checks it against any real
     * login state.
     */
    private boolean hasLogined;

    /**
     * 是否需要二次认证
     */
    private boolean isNeedSmsVerify;

    /**
     * 获取会议前缀
     *
     * @return 会议id前缀
     */
    public String getConfIdPrefix() {
        return confIdPrefix;
    }

    /**
     * 设置会议前缀
     *
     * @param confIdPrefixVar 会议id前缀
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setConfIdPrefix(String confIdPrefixVar) {
        // The prefix and the id are stored separately and never joined here, so a consumer that
        // needs the full id has to combine them itself.
        confIdPrefix = confIdPrefixVar;
        return this;
    }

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
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setConfId(String confIdVar) {
        confId = confIdVar;
        return this;
    }

    /**
     * 获取链接
     *
     * @return 链接
     */
    public String getConfServerUrl() {
        return confServerUrl;
    }

    /**
     * 设置会议链接
     *
     * @param confServerUrlVar 会议链接
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setConfServerUrl(String confServerUrlVar) {
        // Stored without parsing or validation.
        confServerUrl = confServerUrlVar;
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
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setNickName(String nickNameVar) {
        // Null or empty nicknames are kept as given.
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
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setIsCamOn(boolean isCamOnVar) {
        // The camera, microphone and speaker flags are independent, so turning one on does not
        // change the others.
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
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setIsMicOn(boolean isMicOnVar) {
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
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setIsSpkOn(boolean isSpkOnVar) {
        isSpkOn = isSpkOnVar;
        return this;
    }

    /**
     * 获取会议随机数
     *
     * @return 会议随机数
     */
    public String getRandom() {
        return random;
    }

    /**
     * 设置会议随机数
     *
     * @param randomVar 会议随机数
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setRandom(String randomVar) {
        random = randomVar;
        return this;
    }

    /**
     * 用于区分内外网，若是true 则为外网入会
     *
     * @return 是否外网入会
     */
    public boolean getIsOfflineJoin() {
        return isOfflineJoin;
    }

    /**
     * 设置是否外网入会
     *
     * @param isOfflineJoinVar 是否为外网
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setIsOfflineJoin(boolean isOfflineJoinVar) {
        isOfflineJoin = isOfflineJoinVar;
        return this;
    }

    /**
     * 获取服务端Url
     *
     * @return 服务器Url
     */
    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * 设置服务器Url
     *
     * @param serverUrlVar 服务器地址
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setServerUrl(String serverUrlVar) {
        serverUrl = serverUrlVar;
        return this;
    }

    /**
     * 获取服务端端口
     *
     * @return 服务端端口
     */
    public int getServerPort() {
        return serverPort;
    }

    /**
     * 设置服务端端口
     *
     * @param serverPortVar 服务端端口
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setServerPort(int serverPortVar) {
        // Negative or out-of-range ports are stored unchanged.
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
     * @param hasLoginedVar 是否已登录
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setHasLogined(boolean hasLoginedVar) {
        hasLogined = hasLoginedVar;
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
     * @return ConfJoinByLinkParam 对象
     */
    public ConfJoinByLinkParam setIsNeedSmsVerify(boolean isNeedSmsVerify) {
        // Uses this because the parameter hides the field of the same name.
        this.isNeedSmsVerify = isNeedSmsVerify;
        return this;
    }
}
