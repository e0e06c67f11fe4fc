package com.huawei.search.utils.parse;

import com.huawei.search.entity.know.KnowledgeBean;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the recommended knowledge words (a JSON array of words); null when it holds none.
 */
public class KnowUtils {
    public static List<KnowledgeBean> parseKnowledgeList(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<KnowledgeBean> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(new KnowledgeBean(array.optString(i)));
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
