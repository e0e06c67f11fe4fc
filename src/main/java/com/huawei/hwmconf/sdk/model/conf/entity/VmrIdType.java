package com.huawei.hwmconf.sdk.model.conf.entity;

/**
 * Which id a personal meeting room meeting gets: the room's fixed id or a random one.
 */
public enum VmrIdType {
    FIXED_ID,
    RANDOM_ID
}
