// Stand-in for the IdeaShare SDK's connect result.
package com.huawei.idea.ideasharesdk.object;

public class ConnectResult {
    private final String address;

    public ConnectResult(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
