package com.huawei.search.entity.pubsub;

import org.json.JSONObject;

/**
 * A public account found by the search.
 */
public class PubsubBean {
    public String pubsubId;
    public String name;
    public String description;

    public static PubsubBean from(JSONObject json) {
        PubsubBean bean = new PubsubBean();
        bean.pubsubId = json.optString("pubsubId");
        bean.name = json.optString("name");
        bean.description = json.optString("description");
        return bean;
    }
}
