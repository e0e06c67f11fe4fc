package com.huawei.search.utils.parse;

import com.huawei.search.entity.BaseWrapper;
import com.huawei.search.entity.attendance.AttendanceBean;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the search service's to-do cards (GENERAL_TODO): {"total": n, "data": [to-do, ...]}.
 */
public class AttendanceParser {
    public static BaseWrapper<AttendanceBean> parseAttendance(String body, String keyword, String type) {
        BaseWrapper<AttendanceBean> wrapper = new BaseWrapper<>();
        JSONObject json = StringUtils.toJsonObject(body);
        if (json == null) {
            return wrapper;
        }
        JSONArray data = json.optJSONArray("data");
        for (int i = 0; data != null && i < data.length(); i++) {
            JSONObject item = data.optJSONObject(i);
            if (item != null) {
                wrapper.getDataList().add(AttendanceBean.from(item));
            }
        }
        wrapper.setTotalHits(json.optInt("total"));
        return wrapper;
    }
}
