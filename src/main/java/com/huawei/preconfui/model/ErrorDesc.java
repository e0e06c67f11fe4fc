package com.huawei.preconfui.model;

/**
 * An error text of the gateway in Chinese and English.
 */
public class ErrorDesc {
    private String zh;
    private String en;

    public String getZh() {
        return zh;
    }

    public String getEn() {
        return en;
    }
}
