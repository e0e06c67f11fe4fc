package com.huawei.search.entity.all;

import org.json.JSONObject;

import java.util.List;

/**
 * One card of the combined results: a category (card type), how many results it has in all, and its first results.
 */
public class CardBean {
    private final String cardType;
    private final int total;
    private final List<JSONObject> items;

    public CardBean(String cardType, int total, List<JSONObject> items) {
        this.cardType = cardType;
        this.total = total;
        this.items = items;
    }

    public String getCardType() {
        return cardType;
    }

    public int getTotal() {
        return total;
    }

    public List<JSONObject> getItems() {
        return items;
    }
}
