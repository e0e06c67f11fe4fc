package com.huawei.works.contact.entity;

/** A contact the server recommends to follow. */
public class RecommendEntity {
    public String contactsId;
    public String name;

    public String getPrimaryKey() {
        return contactsId == null ? "" : contactsId;
    }
}
