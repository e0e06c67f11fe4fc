package com.huawei.cloudservice.mediasdk.conference.entry;

import java.util.Map;

/**
 * A map the native layer reads as JSON.
 */
public class KeyValuePairMap {
    private Map<String, String> map;

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
