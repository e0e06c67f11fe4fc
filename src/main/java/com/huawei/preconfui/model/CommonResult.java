package com.huawei.preconfui.model;

/**
 * Result of a change on the gateway: its code, a description and, on failure, the error data
 * ({"errorCode": ...}).
 */
public class CommonResult {
    private int code;

    private String description;

    private Object data;

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public Object getData() {
        return data;
    }
}
