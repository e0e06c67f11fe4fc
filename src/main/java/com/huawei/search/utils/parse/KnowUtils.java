package com.huawei.search.utils.parse;

import com.huawei.search.entity.know.KnowledgeBean;
import com.huawei.search.entity.know.KnowledgeWrapper;
import com.huawei.search.http.RequestParams;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the recommended knowledge words (a JSON array of words; null when it holds none), and the search service's
 * knowledge and atlas cards: {"total": n, "data": [{"title", "docUrl"}, ...]}.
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

    public static KnowledgeWrapper parseKnowledge(String body, RequestParams params) {
        KnowledgeWrapper wrapper = new KnowledgeWrapper();
        JSONObject json = StringUtils.toJsonObject(body);
        JSONArray data = json == null ? null : json.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null) {
                KnowledgeBean bean = new KnowledgeBean(item.optString("title"));
                bean.setDocUrl(item.optString("docUrl", null));
                wrapper.getDataList().add(bean);
            }
        }
        wrapper.setTotalHits(json == null ? 0 : json.optInt("total"));
        wrapper.setHasMore(wrapper.getTotalHits() > (params.pageIndex + 1) * params.pageSize);
        return wrapper;
    }

    public static KnowledgeWrapper parseAtlas(String body, RequestParams params) {
        return parseKnowledge(body, params);
    }
}
