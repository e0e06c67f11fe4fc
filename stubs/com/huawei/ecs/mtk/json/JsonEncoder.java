// Stand-in for the ECS message toolkit's JSON encoder (the maker's library, not served): each field under its name in
// one JSON object, a list as an array of its items' objects; a null text or list is left out.
package com.huawei.ecs.mtk.json;

import com.huawei.ecs.mip.common.BaseObj;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

public class JsonEncoder {
    private final JSONObject json = new JSONObject();

    public static JSONObject encode(BaseObj obj) {
        JsonEncoder encoder = new JsonEncoder();
        obj.encodeOne(encoder);
        return encoder.json;
    }

    private void put(String name, Object value) {
        try {
            json.putOpt(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void encodeByte(String name, byte value) {
        put(name, (int) value);
    }

    public void encodeShort(String name, short value) {
        put(name, (int) value);
    }

    public void encodeInt(String name, int value) {
        put(name, value);
    }

    public void encodeLong(String name, long value) {
        put(name, value);
    }

    public void encodeString(String name, String value) {
        put(name, value);
    }

    public void encodeCollection(String name, Collection<? extends BaseObj> items, Class<?> itemClass) {
        if (items != null) {
            JSONArray array = new JSONArray();
            for (BaseObj item : items) {
                array.put(encode(item));
            }
            put(name, array);
        }
    }
}
