package com.huawei.hwmsdk.enums;

public enum CreateConfType {
    CREATE_CONF_P2P(0, "create conf p2p");

    private int value;
    private String description;

    private CreateConfType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static CreateConfType enumOf(int value) {
        for (CreateConfType e : CreateConfType.values()) {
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
