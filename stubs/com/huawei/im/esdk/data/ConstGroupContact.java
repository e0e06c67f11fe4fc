// Stand-in for the IM SDK's group member record: a member of a group by account and name.
package com.huawei.im.esdk.data;

public class ConstGroupContact {
    private final String account;
    private final String name;

    public ConstGroupContact(String account, String name) {
        this.account = account;
        this.name = name;
    }

    public String getAccount() {
        return account;
    }

    /** The member's name, or the account when the name is not known. */
    public String getName() {
        return name == null || name.isEmpty() ? account : name;
    }
}
