package com.huawei.hwmfoundation.eventbus;

/**
 * Asks the float windows for an action, such as "close_float_window_and_end_conf_action".
 */
public class FloatWindowState {
    public String action;

    public FloatWindowState(String action) {
        this.action = action;
    }
}
