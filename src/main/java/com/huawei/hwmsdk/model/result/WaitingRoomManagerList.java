package com.huawei.hwmsdk.model.result;

public class WaitingRoomManagerList {
    private String managerCount;

    public String getManagerCount() {
        return managerCount;
    }

    public WaitingRoomManagerList setManagerCount(String managerCount) {
        this.managerCount = managerCount;
        return this;
    }
}
