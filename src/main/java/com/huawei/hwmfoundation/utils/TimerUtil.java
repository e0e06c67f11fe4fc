package com.huawei.hwmfoundation.utils;

import java.util.Timer;

/**
 * A timer whose thread carries the given name and does not keep the process alive.
 */
public class TimerUtil extends Timer {
    public TimerUtil(String name) {
        super(name, true);
    }
}
