package com.huawei.security.report.modle;

/**
 * The disk's answer to an uploaded content: code "OK" and the request's id.
 */
public class UploadResponseEntity {
    private String code;
    private String requestId;

    public String getCode() {
        return code;
    }

    public String getRequestId() {
        return requestId;
    }
}
