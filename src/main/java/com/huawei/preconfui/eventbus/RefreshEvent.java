package com.huawei.preconfui.eventbus;

/**
 * The call records are to be loaded again.
 */
public class RefreshEvent {
}
