package com.huawei.works.contact.handler;

public class ContactConfigHandler {
    private static final ContactConfigHandler INSTANCE = new ContactConfigHandler();

    public static ContactConfigHandler getInstance() {
        return INSTANCE;
    }
}
