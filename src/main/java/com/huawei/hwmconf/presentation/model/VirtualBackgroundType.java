package com.huawei.hwmconf.presentation.model;

/**
 * Kinds of virtual background tiles, with the number each kind is stored under.
 */
public enum VirtualBackgroundType {
    BACKGROUND_NULL(0),
    BACKGROUND_VIRTUAL(1),
    BACKGROUND_OFFICE(2),
    BACKGROUND_EDUCATION(3),
    BACKGROUND_NATURE(4),
    BACKGROUND_TECHNOLOGY(5),
    BACKGROUND_HOME(6),
    BACKGROUND_UISDK_CUSTOMIZE(7),
    BACKGROUND_USER_CUSTOMIZE(8),
    BACKGROUND_ADD_ITEM(9);

    private final int type;

    VirtualBackgroundType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
