package com.huawei.hwmconf.sdk.model.dataconf.entity;

/**
 * Channel a share goes over: the data conference, or the auxiliary video stream.
 */
public enum DataConfType {
    DATA,
    AUX
}
