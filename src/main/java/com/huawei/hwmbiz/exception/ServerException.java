package com.huawei.hwmbiz.exception;

import com.huawei.hwmsdk.enums.SDKERR;

/**
 * Server-side failures as the SDK reports them.
 */
public final class ServerException {
    /**
     * HTTP status of a request the server refused for coming too often.
     */
    private static final int HTTP_TOO_MANY_REQUESTS = 429;

    private ServerException() {
    }

    /**
     * Whether the server refused the request for coming too often (HTTP 429).
     */
    public static boolean isHttpError429(SDKERR sdkerr) {
        return sdkerr != null && sdkerr.getValue() == HTTP_TOO_MANY_REQUESTS;
    }
}
