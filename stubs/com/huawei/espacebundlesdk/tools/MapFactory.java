// Stand-in for the IM bundle SDK's map factory: new empty maps.
package com.huawei.espacebundlesdk.tools;

import java.util.HashMap;
import java.util.Map;

public class MapFactory {
    public static <K, V> Map<K, V> newMap() {
        return new HashMap<>();
    }
}
