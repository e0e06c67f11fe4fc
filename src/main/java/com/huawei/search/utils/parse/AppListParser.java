package com.huawei.search.utils.parse;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.app.AppBean;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the search service's app cards: {"total": n, "data": [app, ...]}.
 */
public class AppListParser {
    public static BaseWrapper<AppBean> parseAppList(String body, String keyword, String scene) {
        return fill(new BaseWrapper<>(), StringUtils.toJsonObject(body));
    }

    static <W extends BaseWrapper<AppBean>> W fill(W wrapper, JSONObject json) {
        if (json == null) {
            return wrapper;
        }
        JSONArray data = json.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null) {
                wrapper.getDataList().add(AppBean.from(item));
            }
        }
        wrapper.setTotalHits(json.optInt("total"));
        return wrapper;
    }
}
