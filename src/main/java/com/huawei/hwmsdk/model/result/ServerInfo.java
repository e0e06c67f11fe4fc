package com.huawei.hwmsdk.model.result;

public class ServerInfo {
    private String serverAddr;
    private int serverPort;

    public String getServerAddr() {
        return serverAddr;
    }

    public ServerInfo setServerAddr(String serverAddr) {
        this.serverAddr = serverAddr;
        return this;
    }

    public int getServerPort() {
        return serverPort;
    }

    public ServerInfo setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }
}
