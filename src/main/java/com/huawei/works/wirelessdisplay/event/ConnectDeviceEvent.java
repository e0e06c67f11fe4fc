package com.huawei.works.wirelessdisplay.event;

/**
 * Asks ManagerService to connect to the hub at this address.
 */
public class ConnectDeviceEvent {
    private final String hubIp;

    public ConnectDeviceEvent(String hubIp) {
        this.hubIp = hubIp;
    }

    public String getHubIp() {
        return hubIp;
    }
}
