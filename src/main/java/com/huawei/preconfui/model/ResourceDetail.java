package com.huawei.preconfui.model;

/**
 * A quota of the tenant's meeting resources.
 */
public class ResourceDetail {
    private String code;

    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}
