package com.huawei.works.contact.entity.response;

/**
 * The answers of the module's public API (ContactApiDetailUtil): success, and why nothing came back.
 */
public enum ResponseInfo {
    RESPONSE_SUCCESS("200", "success"),
    RESPONSE_FAIL_401("401", "no accounts found"),
    RESPONSE_FAIL_403("403", "no user details found"),
    RESPONSE_FAIL_404("404", "page out of range");

    private final String code;
    private final String message;

    ResponseInfo(String code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
