package com.huawei.hwmconf.sdk.model.dataconf.entity;

/**
 * Who renders a received share: the data-conference engine or the media engine; the value goes to the SDK.
 */
public enum DataConfRenderType {
    RENDER_TYPE_DATA_CONF(0),
    RENDER_TYPE_HME(1);

    private final int value;

    DataConfRenderType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
