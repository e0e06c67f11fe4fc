package com.huawei.works.wirelessdisplay.event;

/**
 * Asks ManagerService to look up the hub with this MAC address on the auth server.
 */
public class MacEvent {
    private final String mac;

    public MacEvent(String mac) {
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }
}
