package com.huawei.works.publicaccount.common.metadata;

/**
 * Message types that the chat sends itself, with the value the server knows them by.
 */
public enum MessageType {
    TEXT("text"), FILE_IMAGE("fileImage");

    private final String value;

    MessageType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
