// Stand-in for the IM SDK's group list: the groups the IM server stand-in (ImServer) knows.
package com.huawei.im.esdk.contacts.group;

import com.huawei.im.esdk.data.ConstGroup;
import com.huawei.im.esdk.stub.ImServer;

import java.util.List;

public class ConstGroupManager {
    private static final ConstGroupManager INSTANCE = new ConstGroupManager();

    public static ConstGroupManager getInstance() {
        return INSTANCE;
    }

    /** The ids of the groups the account is in. */
    public List<String> findGroupIds(String account) {
        return ImServer.getInstance().groupsOf(account);
    }

    /** The accounts of the group's members (none for a group the server does not know). */
    public List<String> findMembers(String groupId) {
        return ImServer.getInstance().membersOf(groupId);
    }

    /** The group of this id, or null when the server has none. */
    public ConstGroup findConstGroupById(String groupId) {
        String name = ImServer.getInstance().groupName(groupId);
        return name == null ? null : new ConstGroup(groupId, name);
    }
}
