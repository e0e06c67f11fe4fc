package com.huawei.search.utils.parse;

import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the recommendation reply {"data": [word, ...]} into the JSON text of its word list; null
 * when it holds none.
 */
public class RecommendParser {
    public static String parseRecommend(String body) {
        JSONObject json = StringUtils.toJsonObject(body);
        JSONArray data = json == null ? null : json.optJSONArray("data");
        return data == null ? null : data.toString();
    }
}
