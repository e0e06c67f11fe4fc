package com.huawei.cloudservice.mediasdk.common.entry;

/**
 * A failed SDK request: the error code and message.
 */
public class ApiException extends Exception {
    private final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "ApiException{" + errorCode + ", " + getMessage() + "}";
    }
}
