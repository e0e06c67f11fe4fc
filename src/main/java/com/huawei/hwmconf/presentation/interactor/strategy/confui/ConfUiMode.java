package com.huawei.hwmconf.presentation.interactor.strategy.confui;

/**
 * Whether the meeting screen shows the main meeting or a breakout room.
 */
public enum ConfUiMode {
    MODE_MAIN_CONF,
    MODE_BREAK_OUT_CONF
}
