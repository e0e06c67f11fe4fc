package com.huawei.search.utils.parse;

import com.huawei.search.entity.app.AppBean;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the recommended apps (the JSON array of the configuration's suggested scene); null when it holds none.
 */
public class AppUtils {
    public static List<AppBean> parseAppList(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<AppBean> apps = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                if (array.optJSONObject(i) != null) {
                    apps.add(AppBean.from(array.optJSONObject(i)));
                }
            }
            return apps;
        } catch (JSONException e) {
            return null;
        }
    }
}
