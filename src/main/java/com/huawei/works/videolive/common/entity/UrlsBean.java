package com.huawei.works.videolive.common.entity;

import java.io.Serializable;

/**
 * A clip of a live's replay: its id, title and its addresses by quality ("Origin", "360P" ... "1080P").
 */
public class UrlsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String id;
    private String title;
    private ListMap<String, String> urls;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ListMap<String, String> getUrls() {
        return urls;
    }
}
