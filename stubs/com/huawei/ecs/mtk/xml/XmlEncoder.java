// Stand-in for the ECS message toolkit's XML encoder (the maker's library, not served): the message is an element of
// its root name holding one element a field, named after it; a list is an element holding one element a item; a null
// text or list is left out. The tags and variable names that the messages pass play no part in XML here.
package com.huawei.ecs.mtk.xml;

import com.huawei.ecs.mip.common.BaseObj;

import java.util.Collection;

public class XmlEncoder {
    private final StringBuilder xml = new StringBuilder();

    public static String encode(BaseObj obj) {
        return encode(obj, obj.getRootName());
    }

    private static String encode(BaseObj obj, String elementName) {
        XmlEncoder encoder = new XmlEncoder();
        obj.encodeOne(encoder);
        return "<" + elementName + ">" + encoder.xml + "</" + elementName + ">";
    }

    private void put(String name, Object value) {
        if (value != null) {
            String text = value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
            xml.append('<').append(name).append('>').append(text).append("</").append(name).append('>');
        }
    }

    public void encodeByte(int id, String name, byte value, String varName) {
        put(name, value);
    }

    public void encodeShort(int id, String name, short value, String varName) {
        put(name, value);
    }

    public void encodeInt(int id, String name, int value, String varName) {
        put(name, value);
    }

    public void encodeLong(int id, String name, long value, String varName) {
        put(name, value);
    }

    public void encodeString(int id, String name, String value, String varName) {
        put(name, value);
    }

    public void encodeCollection(int id, String name, Collection<? extends BaseObj> items, String varName,
            String elementName, Class<?> itemClass) {
        if (items != null) {
            xml.append('<').append(name).append('>');
            for (BaseObj item : items) {
                xml.append(encode(item, elementName));
            }
            xml.append("</").append(name).append('>');
        }
    }
}
