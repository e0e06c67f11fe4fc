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
}
