package com.huawei.works.contact;

public class ContactsModule {
    private static final ContactsModule INSTANCE = new ContactsModule();

    public static ContactsModule getInstance() {
        return INSTANCE;
    }
}
