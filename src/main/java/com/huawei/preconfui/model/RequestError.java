package com.huawei.preconfui.model;

import com.huawei.preconfui.R;

/**
 * Error codes (the errorCode of a failed change) that the booking pages tell the user about.
 */
public enum RequestError {
    MMC_111071067("MMC.111071067", R.string.preconfui_cannot_cancel_tip);

    private final String value;

    private final int resourceId;

    RequestError(String value, int resourceId) {
        this.value = value;
        this.resourceId = resourceId;
    }

    /**
     * The error of this code, or null.
     */
    public static RequestError enumOf(String value) {
        for (RequestError error : values()) {
            if (error.value.equals(value)) {
                return error;
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public int getResourceId() {
        return resourceId;
    }
}
