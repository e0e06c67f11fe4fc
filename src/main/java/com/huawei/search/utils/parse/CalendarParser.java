package com.huawei.search.utils.parse;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.calendar.CalendarBean;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the search service's calendar cards: {"total": n, "data": [event, ...]}.
 */
public class CalendarParser {
    public static BaseWrapper<CalendarBean> parse(String body, String keyword, String type) {
        BaseWrapper<CalendarBean> wrapper = new BaseWrapper<>();
        JSONObject json = StringUtils.toJsonObject(body);
        if (json == null) {
            return wrapper;
        }
        JSONArray data = json.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null) {
                wrapper.getDataList().add(CalendarBean.from(item));
            }
        }
        wrapper.setTotalHits(json.optInt("total"));
        return wrapper;
    }
}
