package com.huawei.search.utils.parse;

import com.huawei.search.entity.onebox.OneboxBean;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the cloud drive's files found ({"files": [{"id", "ownedBy", "name", "size", "modifiedAt"}, ...]}); null when
 * the text holds none.
 */
public class OneboxParser {
    public static List<OneboxBean> parseList(String body, String keyword, String tag) {
        JSONObject json = StringUtils.toJsonObject(body);
        JSONArray files = json == null ? null : json.optJSONArray("files");
        if (files == null) {
            return null;
        }
        List<OneboxBean> beans = new ArrayList<>();
        for (int i = 0; i < files.length(); i++) {
            JSONObject file = files.optJSONObject(i);
            if (file != null) {
                OneboxBean bean = new OneboxBean();
                bean.id = file.optString("id");
                bean.ownedBy = file.optString("ownedBy");
                bean.name = file.optString("name");
                bean.size = file.optLong("size");
                bean.modifiedAt = file.optLong("modifiedAt");
                bean.keyword = keyword;
                bean.tag = tag;
                beans.add(bean);
            }
        }
        return beans;
    }
}
