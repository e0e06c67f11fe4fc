package com.huawei.works.contact.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Reads the type arguments a class gives its generic superclass. */
public final class ReflectUtil {
    private ReflectUtil() {
    }

    /** The first type argument of clazz's superclass that is a subtype of bound; null if there is none. */
    public static Class getGenericClass(Class clazz, Class bound) {
        Type type = clazz.getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
            Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
            if (raw instanceof Class && bound.isAssignableFrom((Class) raw)) {
                return (Class) raw;
            }
        }
        return null;
    }
}
