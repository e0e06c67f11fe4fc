package com.huawei.it.hwbox.service.bizservice;

import java.util.EnumMap;
import java.util.Map;

/**
 * The results of a drive service call, by kind.
 */
public class HWBoxServiceResult {
    public enum Type {
        HWBOX_SERVICERESULT_FILEINFO
    }

    private final Map<Type, Object> values = new EnumMap<>(Type.class);

    public void put(Type type, Object value) {
        values.put(type, value);
    }

    public Object getResult(Type type) {
        return values.get(type);
    }
}
