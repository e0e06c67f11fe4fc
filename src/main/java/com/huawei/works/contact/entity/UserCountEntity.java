package com.huawei.works.contact.entity;

/** Member counts of a department or role: its own and with all below it. */
public class UserCountEntity {
    public String objectId;
    public int curObjectUserCount;
    public int recursiveObjectUserCount;
}
