/*
 * Holds one shared strategy instance per meeting type, built once at class load.
 */
package com.huawei.preconfui.strategy;

import com.huawei.preconfui.model.ConfType;

import java.util.HashMap;
import java.util.Map;

public class ConfStrategyFactory {
    private static final Map<ConfType, ConfDetailStrategy> strategies = new HashMap<>();

    static {
        strategies.put(ConfType.NORMAL, new NormalConfStrategy());
        strategies.put(ConfType.WEBINAR, new WebinarConfStrategy());
    }

    public static ConfDetailStrategy getStrategy(ConfType confType) {
        // Null falls back to NORMAL. Any type other than NORMAL or WEBINAR has no entry, so the
        // lookup returns null.
        confType = null == confType ? ConfType.NORMAL : confType;
        return strategies.get(confType);
    }

    public static ConfDetailStrategy getWebinarStrategy(boolean isWebinarList) {
        return strategies.get(isWebinarList ? ConfType.WEBINAR : ConfType.NORMAL);
    }
}
