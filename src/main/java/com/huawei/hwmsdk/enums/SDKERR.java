package com.huawei.hwmsdk.enums;

public enum SDKERR {
    SDKERR_SUCCESS(0, "sdkerr success"),
    SDKERR_UNKOWN(1, "sdkerr unkown"),
    UISDK_COMMON_ERROR(2, "uisdk common error"),
    UISDK_ALREADY_EXIST_CONF_OR_CALL(3, "uisdk already exist conf or call"),
    UISDK_API_INVALID_PARAMETERS(4, "uisdk api invalid parameters"),
    UISDK_SCAN_CODE_NOT_SUPPORT(5, "uisdk scan code not support"),
    UISDK_SCAN_CODE_OUTDATED_VERSION(6, "uisdk scan code outdated version"),
    UISDK_SCAN_CODE_EXPIRED(7, "uisdk scan code expired"),
    CMS_AUTH_INVALID_UUID(8, "cms auth invalid uuid"),
    CMS_ONLINE_CONF_IN_COMMUNAL(9, "cms online conf in communal"),
    UISDK_LOGIN_INVALID_PASSWORD_PARAMETER(10, "uisdk login invalid password parameter"),
    UISDK_UNLOGIN_ERROR(11, "uisdk unlogin error"),
    CMS_USER_TOKEN_AUTH_FAILED(12, "cms user token auth failed"),
    UISDK_NOT_SUPPORT_END(13, "uisdk not support end"),
    UISDK_REPEATED_LOGIN_ERROR(14, "uisdk repeated login error"),
    CMS_CONF_AUTHEN_NEED_PASSWORD(15, "cms conf authen need password"),
    CMS_CONF_DATA_NOT_FOUND(16, "cms conf data not found"),
    CMS_CONF_NOT_FOUND_OR_AUTH_FAILED(17, "cms conf not found or auth failed"),
    UISDK_JOINCONF_NEED_PASSWORD(18, "uisdk joinconf need password"),
    UISDK_SIP_CONNECTION_TIMEOUT(19, "uisdk sip connection timeout"),
    SDK_CALL_REASON_CODE_487_REQ_TEMINATED(20, "sdk call reason code 487 req teminated"),
    SDK_CONFCTRL_CONF_END_REJECT_CONF(21, "sdk confctrl conf end reject conf"),
    SDK_CONFCTRL_E_ERR_CALLEE_TIMEOUT_END_CONF(22, "sdk confctrl e err callee timeout end conf"),
    SDK_CONFCTRL_E_ERR_CALLEE_REFUSED_END_CONF(23, "sdk confctrl e err callee refused end conf"),
    SDK_CONFCTRL_TIMEOUT(24, "sdk confctrl timeout"),
    CMS_FAILED(25, "cms failed"),
    CMS_CONF_EXCEPTION(26, "cms conf exception"),
    CMS_GUEST_NO_PERMISSION_OPERATION(27, "cms guest no permission operation"),
    CMS_RENAME_CONTAINS_SENSITIVEWORDS(28, "cms rename contains sensitivewords"),
    CMS_BREAKOUT_CONF_END_OR_NOT_START(29, "cms breakout conf end or not start"),
    SDK_NO_STREAM_END_CONF_NET_BREAK(30, "sdk no stream end conf net break"),
    SDK_CONF_END_MMR_REJOIN_FAIL(31, "sdk conf end mmr rejoin fail"),
    CMS_CTRL_HANGUP_MMR_REJOIN_FAILED(32, "cms ctrl hangup mmr rejoin failed"),
    CMS_RECORD_SHEDULE_FAIL(33, "cms record shedule fail"),
    CMS_BREAKOUT_CONF_APPLY_CHAIR_FAILED(34, "cms breakout conf apply chair failed"),
    SDK_CONFCTRL_E_ERR_NO_COHOST_AND_CHAIRMAN(35, "sdk confctrl e err no cohost and chairman"),
    SDK_CONFCTRL_E_ERR_UNSUPPORT_COHOST_AND_CHAIRMAN(36, "sdk confctrl e err unsupport cohost and chairman"),
    SDK_CONFCTRL_E_ERR_TIMEOVER_END_CONF(37, "sdk confctrl e err timeover end conf"),
    SDK_CONFCTRL_E_ERR_CHAIR_END_CONF(38, "sdk confctrl e err chair end conf"),
    SDK_CONFCTRL_E_ERR_END_FORCE_OPEN_CAMERA_HANGUP(39, "sdk confctrl e err end force open camera hangup"),
    CMS_PARTICIPANT_CONF_NOT_EXIST(40, "cms participant conf not exist"),
    SDK_CONFCTRL_E_ERR_START_CONFCTRL_WSS_FAILED(41, "sdk confctrl e err start confctrl wss failed");

    private int value;
    private String description;

    private SDKERR(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static SDKERR enumOf(int value) {
        for (SDKERR e : SDKERR.values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }

    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }
}
