package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Why a meeting ended: the SDK's result code and its description.
 */
public class ConfEndedReason {
    private final int code;

    private final String description;

    private ConfEndedReason(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public static ConfEndedReason buildReason(SDKERR result) {
        return new ConfEndedReason(result.getValue(), result.getDescription());
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
