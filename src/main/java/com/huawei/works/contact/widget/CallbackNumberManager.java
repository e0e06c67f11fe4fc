package com.huawei.works.contact.widget;

/** The callback number's field of the user's details: the key id under which the server keeps it. */
public final class CallbackNumberManager {
    private static final CallbackNumberManager INSTANCE = new CallbackNumberManager();

    private String keyId;

    private CallbackNumberManager() {
    }

    public static CallbackNumberManager getInstance() {
        return INSTANCE;
    }

    public String getKeyId() {
        return keyId;
    }
}
