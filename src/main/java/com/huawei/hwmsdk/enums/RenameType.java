package com.huawei.hwmsdk.enums;

/**
 * Where a rename is made: in the meeting (for this meeting only).
 */
public enum RenameType {
    RENAME_TYPE_IN_CONF(0, "rename in conf");

    private final int value;

    private final String description;

    RenameType(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
