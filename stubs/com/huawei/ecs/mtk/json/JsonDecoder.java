// Stand-in for the ECS message toolkit's JSON decoder (the maker's library, not served): reads what JsonEncoder
// writes; a field that is not there keeps the value the message holds.
package com.huawei.ecs.mtk.json;

import com.huawei.ecs.mip.common.BaseObj;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;

public class JsonDecoder {
    private final JSONObject json;

    public JsonDecoder(JSONObject json) {
        this.json = json;
    }

    public static <T extends BaseObj> T decode(JSONObject json, T obj) throws JsonCodecException {
        obj.decodeOne(new JsonDecoder(json));
        return obj;
    }

    private long number(String name, long current, long min, long max) throws JsonCodecException {
        if (!json.has(name)) {
            return current;
        }
        try {
            long value = json.getLong(name);
            if (value < min || value > max) {
                throw new JsonCodecException(name + " is out of range: " + value, null);
            }
            return value;
        } catch (JSONException e) {
            throw new JsonCodecException(name + " is not a number", e);
        }
    }

    public byte decodeByte(String name, byte current) throws JsonCodecException {
        return (byte) number(name, current, Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    public short decodeShort(String name, short current) throws JsonCodecException {
        return (short) number(name, current, Short.MIN_VALUE, Short.MAX_VALUE);
    }

    public int decodeInt(String name, int current) throws JsonCodecException {
        return (int) number(name, current, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public long decodeLong(String name, long current) throws JsonCodecException {
        return number(name, current, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    public String decodeString(String name, String current) {
        return json.has(name) ? json.optString(name) : current;
    }

    public <T extends BaseObj> Collection<T> decodeCollection(String name, Collection<T> current, Class<T> itemClass)
            throws JsonCodecException {
        if (!json.has(name)) {
            return current;
        }
        try {
            JSONArray array = json.getJSONArray(name);
            Collection<T> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                items.add(decode(array.getJSONObject(i), itemClass.getDeclaredConstructor().newInstance()));
            }
            return items;
        } catch (JSONException | ReflectiveOperationException e) {
            throw new JsonCodecException(name + " is not a list of objects", e);
        }
    }
}
