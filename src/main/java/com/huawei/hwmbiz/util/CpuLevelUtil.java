package com.huawei.hwmbiz.util;

import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CpuLevel;

/**
 * The device's CPU level as the native engine rates it, for choosing video and AI features.
 */
public class CpuLevelUtil {
    /**
     * The engine's rating, or the lowest level when it has none.
     */
    public static CpuLevel getCpuLevelSafe() {
        CpuLevel level = NativeSDK.getDeviceMgrApi().getCpuLevel();
        return level == null ? CpuLevel.CALL_CPU_LEVEL_SUPER_LOW : level;
    }

    public static boolean isHigherThan(CpuLevel level) {
        return getCpuLevelSafe().getValue() > level.getValue();
    }
}
