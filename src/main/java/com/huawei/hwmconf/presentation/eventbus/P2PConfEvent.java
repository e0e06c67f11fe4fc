package com.huawei.hwmconf.presentation.eventbus;

/**
 * What the user did on the point-to-point call page.
 */
public enum P2PConfEvent {
    TYPE_HANG_UP,
    TYPE_ACCEPT_AUDIO,
    TYPE_ACCEPT_VIDEO
}
