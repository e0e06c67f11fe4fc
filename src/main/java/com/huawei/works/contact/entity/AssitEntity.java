package com.huawei.works.contact.entity;

/** The user's own additions to a contact: a remark and a callback number. */
public class AssitEntity {
    public String contactsId;
    public String remark;
    public String callbackNum;
    public String lastUpdate;
}
