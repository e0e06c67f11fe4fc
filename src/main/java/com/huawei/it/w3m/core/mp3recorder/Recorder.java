package com.huawei.it.w3m.core.mp3recorder;

/**
 * A recording's states.
 */
public final class Recorder {
    public enum Status {
        IDLE, RECORDING, PAUSED, STOPPED
    }

    private Recorder() {
    }
}
