package com.huawei.preconfui.model;

/**
 * The tenant's booking configuration.
 */
public class MeetingConfig {
}
