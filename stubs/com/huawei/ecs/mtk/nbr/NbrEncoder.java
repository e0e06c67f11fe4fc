// Stand-in for the ECS message toolkit's binary encoder (the maker's library, not served): each field is its tag, the
// length of its value and the value (big-endian numbers, UTF-8 text, a list as its count and each item's encoding);
// a null text or list is left out.
package com.huawei.ecs.mtk.nbr;

import com.huawei.ecs.mip.common.BaseObj;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

public class NbrEncoder {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

    public static byte[] encode(BaseObj obj) {
        NbrEncoder encoder = new NbrEncoder();
        obj.encodeOne(encoder);
        return encoder.bytes.toByteArray();
    }

    private void field(int id, byte[] value) {
        try {
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(id);
            out.writeInt(value.length);
            out.write(value);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void number(int id, long value, int size) {
        byte[] data = new byte[size];
        for (int i = size - 1; i >= 0; i--, value >>= 8) {
            data[i] = (byte) value;
        }
        field(id, data);
    }

    public void encodeByte(int id, byte value) {
        number(id, value, 1);
    }

    public void encodeShort(int id, short value) {
        number(id, value, 2);
    }

    public void encodeInt(int id, int value) {
        number(id, value, 4);
    }

    public void encodeLong(int id, long value) {
        number(id, value, 8);
    }

    public void encodeString(int id, String value) {
        if (value != null) {
            field(id, value.getBytes(StandardCharsets.UTF_8));
        }
    }

    public void encodeCollection(int id, Collection<? extends BaseObj> items, Class<?> itemClass) {
        if (items == null) {
            return;
        }
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        try {
            DataOutputStream out = new DataOutputStream(list);
            out.writeInt(items.size());
            for (BaseObj item : items) {
                byte[] data = encode(item);
                out.writeInt(data.length);
                out.write(data);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        field(id, list.toByteArray());
    }
}
