package com.huawei.preconfui.model;

/**
 * Result code of a change to a meeting (200, 0 or 59701 is success).
 */
public class CommonResult {
    private int code;

    public int getCode() {
        return code;
    }
}
