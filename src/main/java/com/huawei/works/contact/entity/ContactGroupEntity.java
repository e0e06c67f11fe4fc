package com.huawei.works.contact.entity;

/** The user's discussion groups as the contacts tab's group panel lists them. */
public class ContactGroupEntity {
    /** A discussion group of the panel. */
    public static class Group {
    }
}
