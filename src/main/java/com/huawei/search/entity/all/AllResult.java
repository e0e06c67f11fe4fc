package com.huawei.search.entity.all;

import com.huawei.search.http.RequestParams;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the "all" search found: per category (card type), in the service's order, its total and first results.
 */
public class AllResult {
    private final Map<String, Integer> totals = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> items = new LinkedHashMap<>();
    private RequestParams request;

    public void addCard(String cardType, int total, List<JSONObject> results) {
        totals.put(cardType, total);
        items.put(cardType, new ArrayList<>(results));
    }

    /** The categories with results, in order. */
    public List<String> getCardTypes() {
        return new ArrayList<>(items.keySet());
    }

    public int getTotal(String cardType) {
        Integer total = totals.get(cardType);
        return total == null ? 0 : total;
    }

    public List<JSONObject> getItems(String cardType) {
        List<JSONObject> list = items.get(cardType);
        return list == null ? new ArrayList<>() : list;
    }

    /** How many results the page holds, all categories together. */
    public Integer getCount() {
        int count = 0;
        for (List<JSONObject> list : items.values()) {
            count += list.size();
        }
        return count;
    }

    /** The search these results answer. */
    public void bindRequest(RequestParams request) {
        this.request = request;
    }

    public RequestParams getRequest() {
        return request;
    }
}
