// Stand-in for the ECS message toolkit's binary decoder (the maker's library, not served): reads what NbrEncoder
// writes; a field that is not there keeps the value the message holds.
package com.huawei.ecs.mtk.nbr;

import com.huawei.ecs.mip.common.BaseObj;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class NbrDecoder {
    private final Map<Integer, byte[]> fields = new HashMap<>();

    public NbrDecoder(byte[] data) throws CodecException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            while (in.available() > 0) {
                int id = in.readInt();
                byte[] value = new byte[in.readInt()];
                in.readFully(value);
                fields.put(id, value);
            }
        } catch (IOException | NegativeArraySizeException e) {
            throw new CodecException("truncated message", e);
        }
    }

    public static <T extends BaseObj> T decode(byte[] data, T obj) throws CodecException {
        obj.decodeOne(new NbrDecoder(data));
        return obj;
    }

    private long number(int id, long current, int size) throws CodecException {
        byte[] data = fields.get(id);
        if (data == null) {
            return current;
        }
        if (data.length != size) {
            throw new CodecException("field " + id + " has " + data.length + " bytes, not " + size, null);
        }
        long value = data[0];
        for (int i = 1; i < size; i++) {
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    public byte decodeByte(int id, byte current) throws CodecException {
        return (byte) number(id, current, 1);
    }

    public short decodeShort(int id, short current) throws CodecException {
        return (short) number(id, current, 2);
    }

    public int decodeInt(int id, int current) throws CodecException {
        return (int) number(id, current, 4);
    }

    public long decodeLong(int id, long current) throws CodecException {
        return number(id, current, 8);
    }

    public String decodeString(int id, String current) {
        byte[] data = fields.get(id);
        return data == null ? current : new String(data, StandardCharsets.UTF_8);
    }

    public <T extends BaseObj> Collection<T> decodeCollection(int id, Collection<T> current, Class<T> itemClass)
            throws CodecException {
        byte[] data = fields.get(id);
        if (data == null) {
            return current;
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        try {
            int count = in.readInt();
            Collection<T> items = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                byte[] item = new byte[in.readInt()];
                in.readFully(item);
                items.add(decode(item, itemClass.getDeclaredConstructor().newInstance()));
            }
            return items;
        } catch (IOException | ReflectiveOperationException | NegativeArraySizeException e) {
            throw new CodecException("bad list in field " + id, e);
        }
    }
}
