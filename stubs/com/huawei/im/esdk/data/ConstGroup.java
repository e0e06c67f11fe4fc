// Stand-in for the IM SDK's group record: a group the user is in, by its id and name.
package com.huawei.im.esdk.data;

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
}
