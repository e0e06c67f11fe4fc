package com.huawei.it.w3m.core.hwa;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one statistics report.
 */
public class StatEventBuilder {
    private final Map<String, String> params = new LinkedHashMap<>();

    public StatEventBuilder addParam(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> build() {
        return params;
    }
}
