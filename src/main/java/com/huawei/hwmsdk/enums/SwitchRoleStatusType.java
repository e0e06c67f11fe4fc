package com.huawei.hwmsdk.enums;

public enum SwitchRoleStatusType {
    SWITCH_ROLE_END(0, "switch role end"),
    SWITCH_ROLE_TIMEOUT(1, "switch role timeout"),
    SWITCH_ROLE_START(2, "switch role start"),
    SWITCH_ROLE_BUTT(3, "switch role butt");

    private int value;
    private String description;

    private SwitchRoleStatusType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public static SwitchRoleStatusType enumOf(int value) {
        for (SwitchRoleStatusType e : SwitchRoleStatusType.values()) {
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
