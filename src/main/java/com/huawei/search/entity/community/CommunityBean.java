package com.huawei.search.entity.community;

import org.json.JSONObject;

/**
 * A community post found by the search.
 */
public class CommunityBean {
    public String postId;
    public String title;
    public String author;
    public String url;

    public static CommunityBean from(JSONObject json) {
        CommunityBean bean = new CommunityBean();
        bean.postId = json.optString("postId");
        bean.title = json.optString("title");
        bean.author = json.optString("author");
        bean.url = json.optString("url");
        return bean;
    }
}
