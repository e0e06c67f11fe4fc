package com.huawei.hwmbiz.exception;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Server errors as the meeting UI tells them apart.
 */
public class ServerException {
    private static final int HTTP_TOO_MANY_REQUESTS = 429;

    private ServerException() {
    }

    /**
     * Whether the server refused the request as one too many (HTTP 429).
     */
    public static boolean isHttpError429(SDKERR error) {
        return error != null && error.getValue() == HTTP_TOO_MANY_REQUESTS;
    }
}
