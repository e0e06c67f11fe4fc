package com.huawei.works.contact.entity;

/** A remark (the user's own name for a contact) as the server lists it: the contact's account or uuid. */
public class RemarkInfo {
    public String employeeAccount;
    public String remark;
    public String uuid;
}
