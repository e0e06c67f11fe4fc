package com.huawei.hwmfoundation.utils.network;

public enum NetworkType {
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_UNKNOWN,
    NETWORK_NO
}
