package com.huawei.hwmconf.presentation.eventbus;

/**
 * Posted when a screen share starts, is received or stops.
 */
public class LocalScreenShareState {
    public enum State {
        START,
        RECV,
        STOP
    }

    private final State state;

    public LocalScreenShareState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }
}
