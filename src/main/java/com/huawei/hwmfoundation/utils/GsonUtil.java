package com.huawei.hwmfoundation.utils;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.huawei.hwmlogger.HCLog;

import java.io.Reader;
import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            HCLog.error("GsonUtil", "fromJson error: " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            HCLog.error("GsonUtil", "fromJson error: " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(Reader reader, Class<T> clazz) {
        try {
            return GSON.fromJson(reader, clazz);
        } catch (JsonSyntaxException | JsonIOException e) {
            HCLog.error("GsonUtil", "fromJson error: " + e.getMessage());
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
