package com.huawei.hwmbiz.eventbus;

/**
 * Sticky event: the server's configuration of the account changed.
 */
public class ConfigChangeState {
}
