package com.huawei.works.publicaccount.entity;

/**
 * A user who voted (account and name); the list's last entry carries the number of votes cast.
 */
public class VoteMemberBean {
    public String workId;
    public int count;
    private String userName;

    public String getUserName() {
        return userName;
    }
}
