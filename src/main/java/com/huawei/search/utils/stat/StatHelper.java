package com.huawei.search.utils.stat;

import com.huawei.search.entity.know.KnowledgeBean;
import com.huawei.search.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each category's search request and how many results it brought (-1 on failure), local or
 * from the server.
 */
public class StatHelper {
    private static final String QUERY_EVENT = "search_globalsearch_query_request";

    private static void report(String category, RequestParams params, String from, int count, boolean local) {
        Map<String, String> map = new HashMap<>();
        String keyword = params.keyword != null ? params.keyword : params.text != null ? params.text : params.query;
        map.put("keyword", keyword == null ? "" : keyword);
        map.put("search_id", params.searchId == null ? "" : params.searchId);
        map.put("category", category);
        map.put("from", from == null ? "" : from);
        map.put("count", String.valueOf(count));
        map.put("local", local ? "1" : "0");
        StatUtils.reportEvent(QUERY_EVENT, category, map);
    }

    public static void reportAllResult(RequestParams params, String from, Integer count) {
        report("all", params, from, count == null ? -1 : count, false);
    }

    public static void reportAppNumber(RequestParams params, String from, int count, boolean local) {
        report("appNumber", params, from, count, local);
    }

    public static void reportAppResult(RequestParams params, String from, int count, boolean local) {
        report("app", params, from, count, local);
    }

    public static void reportAtlasSearch(RequestParams params, String from, int count, boolean local) {
        report("atlas", params, from, count, local);
    }

    public static void reportAttendanceResult(RequestParams params, String from, int count, boolean local) {
        report("attendance", params, from, count, local);
    }

    public static void reportCalendar(RequestParams params, String from, int count, boolean local) {
        report("calendar", params, from, count, local);
    }

    public static void reportChatRecord(RequestParams params, String from, int count, boolean local) {
        report("chatRecord", params, from, count, local);
    }

    public static void reportCommunity(RequestParams params, String from, int count, boolean local) {
        report("community", params, from, count, local);
    }

    public static void reportContact(RequestParams params, String from, int count, boolean local) {
        report("contact", params, from, count, local);
    }

    public static void reportKnowledgeSearch(RequestParams params, String from, int count, boolean local) {
        report("knowledge", params, from, count, local);
    }

    public static void reportLiveSearch(RequestParams params, String from, int count, boolean local) {
        report("live", params, from, count, local);
    }

    public static void reportNoteSearch(RequestParams params, String from, int count, boolean local) {
        report("note", params, from, count, local);
    }

    public static void reportNoticeSearch(RequestParams params, String from, int count, boolean local) {
        report("notice", params, from, count, local);
    }

    public static void reportNotify(RequestParams params, String from, int count, boolean local) {
        report("notify", params, from, count, local);
    }

    public static void reportOnebox(RequestParams params, String from, int count, boolean local) {
        report("onebox", params, from, count, local);
    }

    public static void reportOrganization(RequestParams params, String from, int count, boolean local) {
        report("organization", params, from, count, local);
    }

    public static void reportProduct(RequestParams params, String from, int count, boolean local) {
        report("product", params, from, count, local);
    }

    public static void reportPubsub(RequestParams params, String from, int count, boolean local) {
        report("pubsub", params, from, count, local);
    }

    public static void reportSearchResult(RequestParams params, String from, int count, boolean local) {
        report("group", params, from, count, local);
    }

    /** An opened knowledge article: its title, its place in the list and the tab it was opened from. */
    public static void onKnowledgeClick(KnowledgeBean bean, int index, String tab) {
        Map<String, String> map = new HashMap<>();
        map.put("title", bean.title == null ? "" : bean.title);
        map.put("index", String.valueOf(index));
        map.put("tab", tab == null ? "" : tab);
        StatUtils.reportEvent("search_globalsearch_query_result_click", "knowledge", map);
    }
}
