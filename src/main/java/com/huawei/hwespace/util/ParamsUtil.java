package com.huawei.hwespace.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Statistics parameters: built name by name, then written as one JSON object.
 */
public class ParamsUtil {
    public static String format(ParamsBuilder builder) {
        StringBuilder out = new StringBuilder("{");
        for (Map.Entry<String, String> entry : builder.params.entrySet()) {
            if (out.length() > 1) {
                out.append(',');
            }
            out.append(quote(entry.getKey())).append(':').append(quote(entry.getValue()));
        }
        return out.append('}').toString();
    }

    private static String quote(String value) {
        return value == null ? "null" : org.json.JSONObject.quote(value);
    }

    /** The parameters in the order they are put. */
    public static class ParamsBuilder {
        final Map<String, String> params = new LinkedHashMap<>();

        public ParamsBuilder put(String name, String value) {
            params.put(name, value);
            return this;
        }
    }
}
