package com.huawei.search.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Describes objects for the log.
 */
public class ObjectUtils {
    /** The class name and the values of its public instance fields: RoomBean{roomId=r1, roomName=Team}. */
    public static String stringify(Object object) {
        if (object == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(object.getClass().getSimpleName()).append('{');
        String separator = "";
        for (Field field : object.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                sb.append(separator).append(field.getName()).append('=').append(field.get(object));
                separator = ", ";
            } catch (IllegalAccessException e) {
                LogUtils.debug("ObjectUtils", e.getMessage());
            }
        }
        return sb.append('}').toString();
    }
}
