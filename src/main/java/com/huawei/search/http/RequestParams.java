package com.huawei.search.http;

import java.util.List;

/**
 * The parameters of one search request: what is searched, where, and which page.
 */
public class RequestParams {
    public String keyword;
    public String text;
    public String query;
    public String requestKeyword;
    public String tag;
    public String tabName;
    public String scene;
    public String sceneName;
    public String scope;
    public String searchScope;
    public String searchType;
    public int searchStrategy;
    public String searchId;
    public String traceId;
    public String cardType;
    public List<String> types;
    public String filter;
    public String filterType;
    public String module;
    public String source;
    public int sourceId;
    public String statFrom;
    public String statKey;
    public long startTime;
    public String timeSlot;
    public String account;
    public String userId;
    public String extra;
    public boolean exactMatch;
    public int graphIndex;
    public int page;
    public int pageIndex;
    public int pageSize;
    public long timestamp;
}
