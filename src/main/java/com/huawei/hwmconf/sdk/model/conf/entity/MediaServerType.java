package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Which media server carries a meeting; undefined leaves it to the server.
 */
public enum MediaServerType {
    AV_TYPE_UNDEFINED
}
