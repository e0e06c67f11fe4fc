package com.huawei.works.wirelessdisplay.event;

/**
 * Asks ManagerService to connect to the hub this PIN names.
 */
public class PinEvent {
    private final String pin;

    public PinEvent(String pin) {
        this.pin = pin;
    }

    public String getPin() {
        return pin;
    }
}
