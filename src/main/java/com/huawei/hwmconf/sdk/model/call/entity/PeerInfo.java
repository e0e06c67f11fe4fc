package com.huawei.hwmconf.sdk.model.call.entity;

public class PeerInfo {
}
