package com.huawei.search.entity.app;

import org.json.JSONObject;

/**
 * An app of the app store, as the search recommends it.
 */
public class AppBean {
    public String appId;
    public String appName;
    public String iconUrl;
    public String uri;

    public static AppBean from(JSONObject json) {
        AppBean bean = new AppBean();
        bean.appId = json.optString("appId");
        bean.appName = json.optString("appName");
        bean.iconUrl = json.optString("iconUrl");
        bean.uri = json.optString("uri");
        return bean;
    }
}
