package com.huawei.preconfui.model;

/**
 * Answer of a pairing request with a large-screen device.
 */
public class RequestPairRes {
    public boolean success;
}
