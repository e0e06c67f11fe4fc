package com.huawei.hwmbiz.dynamicmodel.enums;

/**
 * Size class of an AI model, chosen from the device's CPU level; also the name of its folder.
 */
public enum ModelLevel {
    LOW("low"),
    MIDDLE("middle"),
    HIGH("high");

    private final String level;

    ModelLevel(String level) {
        this.level = level;
    }

    public String getLevel() {
        return level;
    }
}
