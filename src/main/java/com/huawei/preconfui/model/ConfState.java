package com.huawei.preconfui.model;

/**
 * Where a meeting stands: booked and not started, going on, or over.
 */
public enum ConfState {
    CONF_STATE_SCHEDULE,
    CONF_STATE_GOING,
    CONF_STATE_END
}
