package com.huawei.search.entity.home;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An entry of the search history: the words searched (or the card opened) and how it shows.
 */
public class HistoryBean {
    private final String keyword;
    private final String showStr;
    private final String cardType;

    public HistoryBean(String keyword, String showStr, String cardType) {
        this.keyword = keyword;
        this.showStr = showStr;
        this.cardType = cardType;
    }

    public static HistoryBean fromJson(JSONObject json) {
        return new HistoryBean(json.optString("keyword"), json.optString("showStr"), json.optString("cardType"));
    }

    public String getKeyword() {
        return keyword;
    }

    public String getShowStr() {
        return showStr;
    }

    public String getCardType() {
        return cardType;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("keyword", keyword);
        json.put("showStr", showStr);
        json.put("cardType", cardType);
        return json;
    }
}
