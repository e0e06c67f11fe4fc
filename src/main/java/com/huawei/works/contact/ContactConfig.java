package com.huawei.works.contact;

public class ContactConfig {
    private static final ContactConfig INSTANCE = new ContactConfig();

    public static ContactConfig getInstance() {
        return INSTANCE;
    }
}
