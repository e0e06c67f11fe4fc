package com.huawei.it.w3m.core.exception;

/**
 * 平台异常：带错误码
 */
public class BaseException extends Exception {
    private final int errorCode;

    public BaseException(int errorCode) {
        this(errorCode, null);
    }

    public BaseException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
