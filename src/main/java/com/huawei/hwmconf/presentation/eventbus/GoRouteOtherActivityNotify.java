package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when the meeting ends for a reason that leads the user to another page; result is the SDK code.
 */
public class GoRouteOtherActivityNotify {
    private final int result;

    public GoRouteOtherActivityNotify(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
