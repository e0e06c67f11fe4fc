package com.huawei.works.welive.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A map passed in an intent's extras (the player's cookies).
 */
public class SerializableMap implements Serializable {
    private static final long serialVersionUID = 1L;
    private Map<String, String> map = new HashMap<>();

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
