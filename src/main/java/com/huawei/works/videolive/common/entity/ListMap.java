package com.huawei.works.videolive.common.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A map that keeps the order its entries came in (a clip's addresses by quality, as the server lists them).
 */
public class ListMap<K, V> extends LinkedHashMap<K, V> {
    private static final long serialVersionUID = 1L;

    /** The keys in their order. */
    public List<K> getKeyList() {
        return new ArrayList<>(keySet());
    }

    /** The value of the entry at this place. */
    public V valueAt(int index) {
        return new ArrayList<>(values()).get(index);
    }
}
