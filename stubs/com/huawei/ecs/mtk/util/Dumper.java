// Stand-in for the ECS message toolkit's dumper (the maker's library, not served): writes a message's fields as
// readable lines, "name = value", a list's items indented under its name.
package com.huawei.ecs.mtk.util;

import com.huawei.ecs.mip.common.BaseObj;

import java.util.Collection;

public class Dumper {
    private final StringBuilder text = new StringBuilder();

    private String indent = "";

    private void put(String name, Object value) {
        text.append(indent).append(name).append(" = ").append(value).append('\n');
    }

    public void dumpByte(String name, byte value) {
        put(name, value);
    }

    public void dumpShort(String name, short value) {
        put(name, value);
    }

    public void dumpInt(String name, int value) {
        put(name, value);
    }

    public void dumpLong(String name, long value) {
        put(name, value);
    }

    public void dumpString(String name, String value) {
        put(name, value);
    }

    public void dumpCollection(String name, Collection<? extends BaseObj> items) {
        if (items == null) {
            put(name, null);
            return;
        }
        text.append(indent).append(name).append(" (").append(items.size()).append(")\n");
        String outer = indent;
        indent = outer + "  ";
        for (BaseObj item : items) {
            item.dumpOne(this);
        }
        indent = outer;
    }

    @Override
    public String toString() {
        return text.toString();
    }
}
