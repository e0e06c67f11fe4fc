package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Kind of meeting: an ordinary one, or a webinar with audience.
 */
public enum ConfType {
    COMMON,
    WEBINAR
}
