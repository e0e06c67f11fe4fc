package com.huawei.hwmbiz.login.model;

/**
 * The sign-in settings kept on the device: the meeting server and whether its certificate is checked.
 */
public class LoginSetting {
    private static String appEdition = "";

    private String serverAddress = "";

    private String serverPort = "";

    /**
     * "1" when the server's CA certificate is checked; "0" or none when it is not.
     */
    private String isSupportCACertCheck;

    public String getServerAddress() {
        return serverAddress;
    }

    public LoginSetting setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
        return this;
    }

    public String getServerPort() {
        return serverPort;
    }

    public LoginSetting setServerPort(String serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public String getIsSupportCACertCheck() {
        return isSupportCACertCheck;
    }

    public LoginSetting setSupportCACertCheck(String supportCACertCheck) {
        this.isSupportCACertCheck = supportCACertCheck;
        return this;
    }

    /**
     * The app's edition is the meeting server it was last pointed at.
     */
    public static void setAppEditionByAddress(String address) {
        appEdition = address == null ? "" : address;
    }

}
