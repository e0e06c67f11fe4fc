package com.huawei.preconfui.model;

import com.huawei.preconfui.R;

/**
 * Gateway error codes the booking pages tell the user about, each with its text.
 */
public enum HttpRequestError {
    CONF_NOT_FOUND(404, R.string.preconfui_conf_not_found),
    CONF_IS_HISTORY(410, R.string.preconfui_conf_is_history),
    CONF_VMR_UNAVAILABLE(59703, R.string.preconfui_conf_vmr_unavailable),
    MEETING_ROOM_OCCUPIED(59705, R.string.preconfui_meeting_room_occupied);

    private final int code;

    private final int resourceId;

    HttpRequestError(int code, int resourceId) {
        this.code = code;
        this.resourceId = resourceId;
    }

    /**
     * The error of this code, or null when the pages have no text for it.
     */
    public static HttpRequestError enumOf(int code) {
        for (HttpRequestError error : values()) {
            if (error.code == code) {
                return error;
            }
        }
        return null;
    }

    public static boolean isMeetingRoomError(HttpRequestError error) {
        return error == MEETING_ROOM_OCCUPIED;
    }

    public int getValue() {
        return code;
    }

    public int getCode() {
        return code;
    }

    public int getResourceId() {
        return resourceId;
    }
}
