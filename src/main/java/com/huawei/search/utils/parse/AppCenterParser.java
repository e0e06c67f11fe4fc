package com.huawei.search.utils.parse;

import com.huawei.search.entity.appcenter.AppCenterWrapper;
import com.huawei.search.utils.StringUtils;

import org.json.JSONObject;

/**
 * Reads the app store's search reply: {"total": n, "data": [app, ...]}.
 */
public class AppCenterParser {
    public static AppCenterWrapper parseAppCenter(String body, String keyword, String scene) {
        return AppListParser.fill(new AppCenterWrapper(), StringUtils.toJsonObject(body));
    }

    /** How many apps match, 0 when the reply cannot be read. */
    public static Integer parseAppCount(String body, String keyword, String scene) {
        JSONObject json = StringUtils.toJsonObject(body);
        return json == null ? 0 : json.optInt("total");
    }
}
