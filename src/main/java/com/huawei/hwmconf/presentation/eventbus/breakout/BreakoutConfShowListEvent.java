package com.huawei.hwmconf.presentation.eventbus.breakout;

/**
 * Asks the meeting screen to show or hide the list of breakout rooms.
 */
public class BreakoutConfShowListEvent {
    private final boolean show;

    public BreakoutConfShowListEvent(boolean show) {
        this.show = show;
    }

    public boolean getShow() {
        return show;
    }
}
