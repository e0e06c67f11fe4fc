// Stand-in for the IdeaShare SDK's discovery result: the hub a PIN was found to name.
package com.huawei.idea.ideasharesdk.object;

public class DiscoverResult {
    private final String address;

    public DiscoverResult(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }
}
