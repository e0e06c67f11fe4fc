package com.huawei.preconfui.model;

/**
 * Whether a meeting on a meeting room keeps the room's fixed ID or gets a random one.
 */
public enum VmrIdType {
    FIXED_ID(0),
    RANDOM_ID(1);

    private final int value;

    VmrIdType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
