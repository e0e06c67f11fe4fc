package com.huawei.security.report.modle;

/**
 * The server's answer to a report: code "200" when it was taken.
 */
public class ReportSubmitResult {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
