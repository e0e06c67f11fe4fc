package com.huawei.hwmconf.sdk.model.dataconf.entity;

/**
 * Width of the annotation pen, as the level the SDK takes.
 */
public enum PenWidthLevel {
    PEN_WIDTH_LEVEL_ONE(1),
    PEN_WIDTH_LEVEL_TWO(2),
    PEN_WIDTH_LEVEL_THREE(3),
    PEN_WIDTH_LEVEL_FOUR(4);

    private final int level;

    PenWidthLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }
}
