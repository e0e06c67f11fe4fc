package com.huawei.it.hwbox.service.bizservice;

import java.util.EnumMap;
import java.util.Map;

/**
 * The values of a drive service call, by kind.
 */
public class HWBoxServiceParams {
    public enum Type {
        HWBOX_SERVICEPARAMS_FILE_FOLDER_NAME
    }

    private final Map<Type, Object> values = new EnumMap<>(Type.class);

    public void put(Type type, Object value) {
        values.put(type, value);
    }

    public Object get(Type type) {
        return values.get(type);
    }
}
