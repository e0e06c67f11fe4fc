package com.huawei.works.contact.entity;

import java.util.List;

/** A page of the invitations the user has received. */
public class NewInvitedPage {
    public int total;
    public String code;
    public String message;
    public int pageNo;
    public int pageSize;
    public int pages;
    public List<NewInvitedEntity> invites;
}
