package com.huawei.preconfui.model;

/**
 * The kind of device the app runs on.
 */
public enum TerminalType {
    ANDROID_BOX,
    ANDROID_NORMAL
}
