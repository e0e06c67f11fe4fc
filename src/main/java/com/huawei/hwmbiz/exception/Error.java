package com.huawei.hwmbiz.exception;

/**
 * Errors the business layer reports itself, with their codes and messages.
 */
public enum Error {
    Common_Api_ArgsError(10001, "Invalid parameter"),
    Common_Network_Disconnected(10002, "The network is disconnected"),
    Contact_CONTACT_NotExisted(20001, "The contact does not exist");

    private final int code;

    private final String message;

    Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
