package com.huawei.works.wirelessdisplay.entity;

/**
 * A projection hub as the auth server describes it (JSON), or as the PIN, IP and MAC extras give it.
 */
public class DeviceInfo {
    private String ipAddress;
    private String ipAddress2;
    private String macAddress;
    private String status;
    private String deviceName;
    private String deviceVersion;
    private String hubAccount;
    private String guestId;
    private boolean pinValid;
    private boolean offline;

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public String getIpAddress2() {
        return ipAddress2;
    }

    public void setIpAddress2(String ipAddress2) {
        this.ipAddress2 = ipAddress2;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getStatus() {
        return status;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public String getHubAccount() {
        return hubAccount;
    }

    public String getGuestId() {
        return guestId;
    }

    public boolean isPinValid() {
        return pinValid;
    }

    public boolean isOffline() {
        return offline;
    }
}
