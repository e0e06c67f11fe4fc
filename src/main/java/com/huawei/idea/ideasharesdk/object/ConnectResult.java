package com.huawei.idea.ideasharesdk.object;

import com.huawei.idea.ideasharesdk.util.PrivilegeStrings;

/**
 * 连接结果
 */
public class ConnectResult {

    private String devAddr; // 会议设备IP

    private String devName; // 会议设备名称

    private boolean isSupportRemote; // 该会议设备是否支持远控

    private String terminalType; // 表示接入端类型

    /**
     * ConnectResult parameter
     *
     * @param devAddr devAddr
     * @param devName devName
     */
    public ConnectResult(String devAddr, String devName) {
        // isSupportRemote stays false and terminalType stays null until their setters are called.
        this.devAddr = devAddr;
        this.devName = devName;
    }

    /**
     * All fields start as null or false, and callers fill them through the setters.
     */
    public ConnectResult() {
    }

    public String getDevAddr() {

        return this.devAddr;
    }

    public String getDevName() {

        return this.devName;
    }

    public String getTerminalType() {

        return this.terminalType;
    }

    /**
     * 表示该会议设备是否支持远控
     *
     * @return boolean
     */
    public boolean isSupportRemote() {

        return this.isSupportRemote;
    }

    /**
     * set Device Address method
     *
     * @param devAddr devAddr
     */
    public void setDevAddr(String devAddr) {
        this.devAddr = devAddr;
    }

    /**
     * set Device Name method
     *
     * @param devName devName
     */
    public void setDevName(String devName) {
        this.devName = devName;
    }

    /**
     * set Support Remote Flag method
     *
     * @param isSupportRemote isSupportRemote
     */
    public void setSupportRemote(boolean isSupportRemote) {
        this.isSupportRemote = isSupportRemote;
    }

    /**
     * set Terminal Type method
     *
     * @param terminalType terminalType
     */
    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    @Override
    public String toString() {
        // Only the address goes through PrivilegeStrings.mask. devName is left out of the string
        // entirely, and terminalType is printed as is.
        return "ConnectResult{" + "devAddr='" + PrivilegeStrings.mask(this.devAddr) + '\'' + ", isSupportRemote="
            + this.isSupportRemote + ", terminalType='" + this.terminalType + '\'' + '}';
    }
}
