package com.huawei.search.utils.parse;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a category search's reply {"total": n, "data": [result, ...]} into beans whose fields carry the result's
 * keys (with "highlights" the matched parts).
 */
class CardParser {
    static <T> BaseWrapper<T> parse(String body, Class<T> type) {
        BaseWrapper<T> wrapper = new BaseWrapper<>();
        JSONObject json = StringUtils.toJsonObject(body);
        if (json == null) {
            return wrapper;
        }
        JSONArray data = json.optJSONArray("data");
        Gson gson = new Gson();
        for (int i = 0; data != null && i < data.length(); i++) {
            try {
                wrapper.getDataList().add(gson.fromJson(String.valueOf(data.optJSONObject(i)), type));
            } catch (JsonSyntaxException e) {
                // a result of another shape is left out
            }
        }
        wrapper.setTotalHits(json.optInt("total"));
        return wrapper;
    }
}
