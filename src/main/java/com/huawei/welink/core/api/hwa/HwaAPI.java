/*
 * Three overloads report a click StatEvent, either alone or with a String of keys or a String map.
 */
package com.huawei.welink.core.api.hwa;

import com.huawei.it.w3m.core.hwa.StatEvent;

import java.util.Map;

public interface HwaAPI {

    void statEventClickReport(StatEvent statEvent);

    void statEventClickReport(StatEvent statEvent, String keys);

    void statEventClickReport(StatEvent statEvent, Map<String, String> map);

}
