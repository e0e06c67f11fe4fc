package com.huawei.preconfui.model;

/**
 * A meeting topic as the gateway returns it.
 */
public class ConfTopicResponse {
}
