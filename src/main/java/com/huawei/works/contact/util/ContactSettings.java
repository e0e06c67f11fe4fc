package com.huawei.works.contact.util;

public class ContactSettings {
    private static final ContactSettings INSTANCE = new ContactSettings();

    public static ContactSettings getInstance() {
        return INSTANCE;
    }
}
