package com.huawei.hwmbiz.dynamicmodel.ut;

/**
 * Which virtual-background model was applied, for the usage report.
 */
public class VirtualBackgroundUTInfo {
    private final int algoAbility;

    private final int cpuLevel;

    private final String modelName;

    private final int modelVersion;

    private final boolean isHuaweiModel;

    public VirtualBackgroundUTInfo(int algoAbility, int cpuLevel, String modelName, int modelVersion,
            boolean isHuaweiModel) {
        this.algoAbility = algoAbility;
        this.cpuLevel = cpuLevel;
        this.modelName = modelName;
        this.modelVersion = modelVersion;
        this.isHuaweiModel = isHuaweiModel;
    }

    @Override
    public String toString() {
        return "{\"algoAbility\":" + algoAbility + ",\"cpuLevel\":" + cpuLevel + ",\"modelName\":\"" + modelName
                + "\",\"modelVersion\":" + modelVersion + ",\"isHuaweiModel\":" + isHuaweiModel + "}";
    }
}
