package com.huawei.hwmsdk.enums;

public enum ServerMultiPicType {
    SERVER_MULTIC_PIC_AVC(0, "server multic pic avc");

    private int value;
    private String description;

    private ServerMultiPicType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static ServerMultiPicType enumOf(int value) {
        for (ServerMultiPicType e : ServerMultiPicType.values()) {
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
