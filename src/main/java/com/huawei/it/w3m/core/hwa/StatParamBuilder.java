package com.huawei.it.w3m.core.hwa;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one statistics report.
 */
public class StatParamBuilder {
    private final Map<String, String> params = new LinkedHashMap<>();

    public StatParamBuilder put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        return params;
    }
}
