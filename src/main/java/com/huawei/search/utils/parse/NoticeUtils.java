package com.huawei.search.utils.parse;

import com.huawei.search.entity.notice.NoticeBean;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the recommended notice words (a JSON array of words) as notices to search for; null when it holds none.
 */
public class NoticeUtils {
    public static List<NoticeBean> parseNoticeList(String json) {
        try {
            JSONArray array = new JSONArray(json);
            List<NoticeBean> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                NoticeBean notice = new NoticeBean();
                notice.setDretitle(array.optString(i));
                list.add(notice);
            }
            return list;
        } catch (JSONException e) {
            return null;
        }
    }
}
