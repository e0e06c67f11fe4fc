package com.huawei.preconfui.model;

/**
 * A meeting or a webinar.
 */
public enum ConfType {
    NORMAL,
    WEBINAR
}
