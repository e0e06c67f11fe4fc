package com.huawei.hwmbiz.dynamicmodel.enums;

import com.huawei.hwmsdk.enums.CpuLevel;

/**
 * Size class of an AI model, chosen from the device's CPU level; also the name of its folder.
 */
public enum ModelLevel {
    LOW("low", CpuLevel.CALL_CPU_LEVEL_LOW),
    MIDDLE("middle", CpuLevel.CALL_CPU_LEVEL_MIDDLE),
    HIGH("high", CpuLevel.CALL_CPU_LEVEL_HIGH);

    private final String level;

    private final CpuLevel cpuLevel;

    ModelLevel(String level, CpuLevel cpuLevel) {
        this.level = level;
        this.cpuLevel = cpuLevel;
    }

    /**
     * The CPU level this model size is made for.
     */
    public CpuLevel toCpuLevel() {
        return cpuLevel;
    }

    public String getLevel() {
        return level;
    }
}
