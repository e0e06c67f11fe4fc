// Stand-in for the EShare SDK's hub description: the address a connection was made to.
package com.eshare.api.bean;

public class Device {
    private final String ipAddress;

    public Device(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    @Override
    public String toString() {
        return "Device[" + ipAddress + "]";
    }
}
