package com.huawei.cloudservice.mediaserviceui.handle;

import com.huawei.cloudservice.mediaserviceui.R;
import com.huawei.cloudservice.mediaserviceui.utils.ResourceUtil;

/**
 * Error codes of joining a media service meeting, and what the user is told for each.
 */
public enum ErrorCodeFactory {
    /** The access token is no longer valid: the user must sign in again. */
    ERR_400(400, 0),
    /** No meeting has this code. */
    ERR_404(404, R.string.wise_conf_not_exist),
    /** The webinar needs its password. */
    ERR_2043(2043, R.string.wise_conf_need_password),
    /** The join was cancelled by the user: nothing is shown. */
    ERR_2078(2078, 0);

    private final int code;

    private final int msgId;

    ErrorCodeFactory(int code, int msgId) {
        this.code = code;
        this.msgId = msgId;
    }

    public int getCode() {
        return code;
    }

    /**
     * The message for the code, or null when the code has none.
     */
    public static String getMsg(int code) {
        for (ErrorCodeFactory error : values()) {
            if (error.code == code && error.msgId != 0) {
                return ResourceUtil.getString(error.msgId);
            }
        }
        return null;
    }
}
