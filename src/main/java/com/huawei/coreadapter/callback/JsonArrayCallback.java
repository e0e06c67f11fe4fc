package com.huawei.coreadapter.callback;

import org.json.JSONArray;

/**
 * Callback receiving a request code and a json array result
 */

public interface JsonArrayCallback {
    /**
     * Both outcomes pass back the request code so a reply can be matched to its request.
     */
    void onSuccess(String reqCode, JSONArray result);

    void onFail(String reqCode, JSONArray result);
}
