package com.huawei.search.utils.stat;

import java.util.HashMap;
import java.util.Map;

/**
 * Click events of the search pages: a home category, a history entry, a result tab.
 */
public class ClickStats {
    public static void reportClick(String name) {
        report("search_home_category_click", "搜索首页分类点击", "name", name);
    }

    public static void reportHistoryClick(String page, String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("page", page);
        params.put("keyword", keyword);
        StatUtils.reportEvent("search_history_click", "搜索历史点击", params);
    }

    public static void reportTabSwitch(String name) {
        report("search_result_tab_switch", "搜索结果页签切换", "name", name);
    }

    private static void report(String eventId, String eventName, String key, String value) {
        Map<String, String> params = new HashMap<>();
        params.put(key, value == null ? "" : value);
        StatUtils.reportEvent(eventId, eventName, params);
    }
}
