package com.huawei.preconfui.utils;

/**
 * Kind of the active network.
 */
public enum NetworkType {
    NETWORK_NO,
    NETWORK_WIFI,
    NETWORK_MOBILE
}
