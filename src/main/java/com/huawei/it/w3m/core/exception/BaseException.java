package com.huawei.it.w3m.core.exception;

/**
 * Failure of a request: the HTTP or transport error code and its message.
 */
public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
