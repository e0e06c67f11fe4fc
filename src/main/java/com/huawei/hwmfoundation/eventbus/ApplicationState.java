package com.huawei.hwmfoundation.eventbus;

/**
 * Posted when the app goes to the foreground or the background.
 */
public class ApplicationState {
    private final State state;

    public ApplicationState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    public enum State {
        FOREGROUND,
        BACKGROUND
    }
}
