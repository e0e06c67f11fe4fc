package com.huawei.works.wirelessdisplay.enums;

/**
 * The protocol a hub connection was made with.
 */
public enum CastType {
    UNKNOWN, ESHARE, IDEASHARE
}
