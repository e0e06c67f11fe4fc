package com.huawei.search.utils.parse;

import com.huawei.search.entity.hot.HotWordBean;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the HOTWORD card query's reply {"data": [{"word": ...}, ...]}; null when it holds no list.
 */
public class HotWordParser {
    public static List<HotWordBean> parseHotWords(String body) {
        JSONObject json = StringUtils.toJsonObject(body);
        JSONArray data = json == null ? null : json.optJSONArray("data");
        if (data == null) {
            return null;
        }
        List<HotWordBean> list = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null) {
                list.add(new HotWordBean(item.optString("word")));
            }
        }
        return list;
    }
}
