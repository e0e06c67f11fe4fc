package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Whether the host app's background images are added to the built-in ones or replace them.
 */
public enum HwmSettingVrbkDefaultImageMode {
    HwmSettingVrbkDefaultImageModeAppend,
    HwmSettingVrbkDefaultImageModeReplaceAll
}
