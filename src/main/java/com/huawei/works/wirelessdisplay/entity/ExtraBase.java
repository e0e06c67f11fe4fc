package com.huawei.works.wirelessdisplay.entity;

/**
 * Cast state and hub address reported to the meeting plugin as JSON (AidlServiceHelper.sendMessage).
 */
public class ExtraBase {
    private String mCastState;
    private String ipAddress;
    private String ipAddress2;
    private String macAddress;

    public String getmCastState() {
        return mCastState;
    }

    public void setmCastState(String mCastState) {
        this.mCastState = mCastState;
    }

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
}
