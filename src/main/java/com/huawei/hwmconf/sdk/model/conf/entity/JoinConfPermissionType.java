package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Who may join a meeting.
 */
public enum JoinConfPermissionType {
    PERMIT_EVERYONE
}
