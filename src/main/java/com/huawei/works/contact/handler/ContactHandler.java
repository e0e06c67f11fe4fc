package com.huawei.works.contact.handler;

/**
 * The module's settings from the server: ContactConfigHandler.
 */
public final class ContactHandler {
    private ContactHandler() {
    }

    public static ContactConfigHandler getInstance() {
        return ContactConfigHandler.getInstance();
    }
}
