package com.huawei.welink.core.api;

import org.json.JSONArray;

/**
 * Result of a cloud settings read or save: the module (cloud) name and its properties.
 */
public interface CloudListener {
    void onSuccess(String key, JSONArray jsonArray);

    void onFail(String key, JSONArray jsonArray);
}
