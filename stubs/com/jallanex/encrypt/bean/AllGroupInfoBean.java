// Stand-in for the secure chip SDK's group record: a group's id, member list version and member accounts.
package com.jallanex.encrypt.bean;

import java.util.List;

public class AllGroupInfoBean {
    private String groupId;
    private String version;
    private List<String> accounts;

    public String getGroupId() {
        return groupId;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getAccounts() {
        return accounts;
    }
}
