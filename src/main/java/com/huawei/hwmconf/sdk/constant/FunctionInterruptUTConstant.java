package com.huawei.hwmconf.sdk.constant;

/**
 * Reasons a meeting function stopped before it was done, as reported to usage tracking.
 */
public class FunctionInterruptUTConstant {
    private FunctionInterruptUTConstant() {
    }

    /**
     * Code and description of one reason; codes are grouped by function (1xx mic, 2xx share, 3xx chat,
     * 4xx join, 5xx create, 6xx invite, 7xx login).
     */
    public enum FunctionInterruptErrorCode {
        APP_ID_LOGIN_PARAM_INVALID("701", "app id login param invalid"),
        CONFID_NETWORK_ERROR("401", "confid network error"),
        CREATE_CONF_NETWORK_ERROR("501", "create conf network error"),
        CREATE_CONF_OR_CALL_EXISTED("502", "create conf or call existed"),
        INVITATION_NOT_IN_CONF("601", "invitation not in conf"),
        INVITATION_NO_INTENT("602", "invitation no intent"),
        INVITATION_NO_MSG("603", "invitation no msg"),
        JOIN_CONF_CONF_ID_INVALID("402", "join conf conf id invalid"),
        JOIN_CONF_CONF_OR_CALL_EXISTED("403", "join conf conf or call existed"),
        JOIN_CONF_GET_NICKNAME_FAILED("404", "join conf get nickname failed"),
        JOIN_CONF_INVALID_RANDOM("405", "join conf invalid random"),
        JOIN_CONF_TIME_OUT_WITH_NETWORK_STATUS_CHANGED("406", "join conf time out with network status changed"),
        MIC_INMEETING_VIEW_INVALID("101", "mic inmeeting view invalid"),
        MIC_IN_SIM_CALL("102", "mic in sim call"),
        MIC_NOT_ALLOW_SELF("103", "mic not allow self"),
        MIC_PERMISSION_DENIED("104", "mic permission denied"),
        MIC_SDK_UN_SUCCESS_DISABLED("105", "mic sdk un success disabled"),
        MIC_WEBINAR_DISABLED("106", "mic webinar disabled"),
        MIC_WEBINAR_PAUSED("107", "mic webinar paused"),
        RANDOM_LINK_JOIN_CONF_PARAM_INVALID("407", "random link join conf param invalid"),
        SEND_MSG_EMPTY("301", "send msg empty"),
        SEND_MSG_KEY_INFO_INVALID("302", "send msg key info invalid"),
        SEND_MSG_SENDER_INVALID("303", "send msg sender invalid"),
        SEND_MSG_TARGET_INVALID("304", "send msg target invalid"),
        SEND_MSG_TOO_FREQUENTLY("305", "send msg too frequently"),
        SEND_MSG_VIEW_INVALID("306", "send msg view invalid"),
        SHARE_DEVICE_NOT_SUPPORT("201", "share device not support"),
        SHARE_INMEETING_VIEW_INVALID("202", "share inmeeting view invalid"),
        SHARE_LOCKED("203", "share locked"),
        SHARE_NOT_ALLOW_SHARE("204", "share not allow share"),
        SHARE_OTHER_IS_SHARING("205", "share other is sharing"),
        SHARE_TIME_OUT("206", "share time out"),
        SHARE_WHITE_BOARD_CASTING("207", "share white board casting");

        private final String errorCode;
        private final String errorDesc;

        FunctionInterruptErrorCode(String errorCode, String errorDesc) {
            this.errorCode = errorCode;
            this.errorDesc = errorDesc;
        }

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorDesc() {
            return errorDesc;
        }
    }
}
