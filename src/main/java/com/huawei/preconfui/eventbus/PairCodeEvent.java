package com.huawei.preconfui.eventbus;

/**
 * Whether the device is paired with a meeting-room terminal (posted sticky).
 */
public class PairCodeEvent {
    private final boolean pairing;

    public PairCodeEvent(boolean pairing) {
        this.pairing = pairing;
    }

    public boolean isPairing() {
        return pairing;
    }
}
