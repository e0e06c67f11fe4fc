package com.huawei.search.utils.parse;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.community.CommunityBean;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the search service's community cards: {"total": n, "data": [post, ...]}.
 */
public class CommunityParser {
    public static BaseWrapper<CommunityBean> parse(String body, String keyword, String type) {
        BaseWrapper<CommunityBean> wrapper = new BaseWrapper<>();
        JSONObject json = StringUtils.toJsonObject(body);
        if (json == null) {
            return wrapper;
        }
        JSONArray data = json.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null) {
                wrapper.getDataList().add(CommunityBean.from(item));
            }
        }
        wrapper.setTotalHits(json.optInt("total"));
        return wrapper;
    }
}
