package com.huawei.works.contact.db;

public class AssistStore {
    private static final AssistStore INSTANCE = new AssistStore();

    public static AssistStore getInstance() {
        return INSTANCE;
    }
}
