package com.huawei.search.utils.parse;

import com.huawei.search.entity.all.AllResult;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the "all" search's reply: {"cards": [{"cardType", "total", "data": [result, ...]}, ...]}; categories
 * without results are left out.
 */
public class AllUtils {
    public static AllResult parseAll(String body, String text, String scene) {
        AllResult result = new AllResult();
        JSONObject json = StringUtils.toJsonObject(body);
        JSONArray cards = json == null ? null : json.optJSONArray("cards");
        for (int i = 0; cards != null && i < cards.length(); i++) {
            JSONObject card = cards.optJSONObject(i);
            JSONArray data = card == null ? null : card.optJSONArray("data");
            if (data == null || data.length() == 0) {
                continue;
            }
            List<JSONObject> items = new ArrayList<>();
            for (int j = 0; j < data.length(); j++) {
                items.add(data.optJSONObject(j));
            }
            result.addCard(card.optString("cardType"), card.optInt("total"), items);
        }
        return result;
    }
}
