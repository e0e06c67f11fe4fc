package com.huawei.works.contact.entity;

/** A team (IM group) the user belongs to. */
public class TeamGroupData {
    public String groupID;
    public String groupName;
    public boolean isExternal;
}
