package com.huawei.cloudlink.openapi.api.param;

/**
 * Media of a meeting to create: audio only, or with video.
 */
public enum ConfType {
    CONF_AUDIO,
    CONF_VIDEO
}
