package com.huawei.hwmconf.presentation.error;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Text shown to the user for an SDK error.
 */
public class ErrorMessageFactory {
    public static final int COMMON_ERROR = SDKERR.UISDK_COMMON_ERROR.getValue();

    private ErrorMessageFactory() {
    }

    public static String create(SDKERR error) {
        return error == null ? "" : error.getDescription();
    }

    /**
     * The text for an SDK error code; "" for a code the SDK does not know.
     */
    public static String create(int error) {
        return create(SDKERR.enumOf(error));
    }
}
