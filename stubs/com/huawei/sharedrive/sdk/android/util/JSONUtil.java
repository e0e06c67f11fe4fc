// Stand-in for the ShareDrive SDK's JSON helper: reads an object of a class from JSON text.
package com.huawei.sharedrive.sdk.android.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.sharedrive.sdk.android.exception.ClientException;

public class JSONUtil {
    private static final Gson GSON = new Gson();

    public static <T> T stringToObject(String json, Class<T> type) throws ClientException {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new ClientException(e.getMessage());
        }
    }
}
