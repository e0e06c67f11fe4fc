// Stand-in for the IM SDK's group record: a group the user is in, by its id and name; its history cleared on the
// server.
package com.huawei.im.esdk.data;

import com.huawei.im.esdk.stub.ImServer;

public class ConstGroup {
    private final String groupId;
    private final String name;

    public ConstGroup(String groupId, String name) {
        this.groupId = groupId;
        this.name = name;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    /** Clears the group's chat history on the IM server (and so on the device). */
    public void clearHistoryFromServer() {
        ImServer.getInstance().clearHistory(groupId);
    }
}
