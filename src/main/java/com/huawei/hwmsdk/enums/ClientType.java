package com.huawei.hwmsdk.enums;

public enum ClientType {
    CLIENT_SAMRTROOMS(0, "client samrtrooms"),
    CLIENT_ANDROID(1, "client android"),
    CLIENT_TV(2, "client tv"),
    CLIENT_ANDROID_PAD(3, "client android pad");

    private int value;
    private String description;

    private ClientType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ClientType enumOf(int value) {
        for (ClientType e : ClientType.values()) {
            if (e.value == value) {
                return e;
            }
        }
        return null;
    }

    public String getDescription() {
        return this.description;
    }

    public int getValue() {
        return this.value;
    }
}
