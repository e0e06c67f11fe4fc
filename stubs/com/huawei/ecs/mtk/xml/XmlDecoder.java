// Stand-in for the ECS message toolkit's XML decoder (the maker's library, not served): reads what XmlEncoder writes;
// a field that is not there keeps the value the message holds.
package com.huawei.ecs.mtk.xml;

import com.huawei.ecs.mip.common.BaseObj;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;

import javax.xml.parsers.DocumentBuilderFactory;

public class XmlDecoder {
    private final Element element;

    public XmlDecoder(Element element) {
        this.element = element;
    }

    public static <T extends BaseObj> T decode(String xml, T obj) throws XmlCodecException {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
            obj.decodeOne(new XmlDecoder(root));
            return obj;
        } catch (XmlCodecException e) {
            throw e;
        } catch (Exception e) {
            throw new XmlCodecException("not XML", e);
        }
    }

    private Element child(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && node.getNodeName().equals(name)) {
                return (Element) node;
            }
        }
        return null;
    }

    private long number(String name, long current, long min, long max) throws XmlCodecException {
        Element field = child(element, name);
        if (field == null) {
            return current;
        }
        try {
            long value = Long.parseLong(field.getTextContent().trim());
            if (value < min || value > max) {
                throw new XmlCodecException(name + " is out of range: " + value, null);
            }
            return value;
        } catch (NumberFormatException e) {
            throw new XmlCodecException(name + " is not a number", e);
        }
    }

    public byte decodeByte(int id, String name, byte current, String varName) throws XmlCodecException {
        return (byte) number(name, current, Byte.MIN_VALUE, Byte.MAX_VALUE);
    }

    public short decodeShort(int id, String name, short current, String varName) throws XmlCodecException {
        return (short) number(name, current, Short.MIN_VALUE, Short.MAX_VALUE);
    }

    public int decodeInt(int id, String name, int current, String varName) throws XmlCodecException {
        return (int) number(name, current, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }

    public long decodeLong(int id, String name, long current, String varName) throws XmlCodecException {
        return number(name, current, Long.MIN_VALUE, Long.MAX_VALUE);
    }

    public String decodeString(int id, String name, String current, String varName) {
        Element field = child(element, name);
        return field == null ? current : field.getTextContent();
    }

    public <T extends BaseObj> Collection<T> decodeCollection(int id, String name, Collection<T> current,
            String varName, String elementName, Class<T> itemClass) throws XmlCodecException {
        Element list = child(element, name);
        if (list == null) {
            return current;
        }
        Collection<T> items = new ArrayList<>();
        for (Node node = list.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && node.getNodeName().equals(elementName)) {
                try {
                    T item = itemClass.getDeclaredConstructor().newInstance();
                    item.decodeOne(new XmlDecoder((Element) node));
                    items.add(item);
                } catch (ReflectiveOperationException e) {
                    throw new XmlCodecException("cannot make " + itemClass.getName(), e);
                }
            }
        }
        return items;
    }
}
