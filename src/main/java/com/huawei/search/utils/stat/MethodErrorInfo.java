package com.huawei.search.utils.stat;

/**
 * How the request behind a reported search ended: its address, status code, detail and message.
 */
public class MethodErrorInfo {
    public String url;
    public String code;
    public String detail;
    public String message;
}
