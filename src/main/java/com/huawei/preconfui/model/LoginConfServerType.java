package com.huawei.preconfui.model;

/**
 * The kind of meeting server the user signed in to.
 */
public enum LoginConfServerType {
    LOGIN_CONF_SERVER_TYPE_MCU,
    LOGIN_CONF_SERVER_TYPE_MMR
}
