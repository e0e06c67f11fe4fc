package com.huawei.search.utils.parse;

import com.huawei.search.entity.contact.ContactBean;
import com.huawei.search.entity.contact.ContactWrapper;
import com.huawei.search.http.RequestParams;
import com.huawei.search.utils.StringUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the person search's replies: {"total": n, "persons": [person, ...]}, and the spelling
 * suggestions {"words": [name, ...]}.
 */
public class ContactParser {
    public static List<ContactBean> parseList(String body) {
        List<ContactBean> list = new ArrayList<>();
        JSONObject json = StringUtils.toJsonObject(body);
        JSONArray persons = json == null ? null : json.optJSONArray("persons");
        for (int i = 0; persons != null && i < persons.length(); i++) {
            JSONObject person = persons.optJSONObject(i);
            if (person != null) {
                list.add(ContactBean.from(person));
            }
        }
        return list;
    }

    public static ContactWrapper parseWrapper(String body, RequestParams params) {
        ContactWrapper wrapper = new ContactWrapper();
        wrapper.setDataList(parseList(body));
        JSONObject json = StringUtils.toJsonObject(body);
        wrapper.setTotalHits(json == null ? 0 : json.optInt("total"));
        wrapper.setHasMore(params != null
                && (long) (params.pageIndex + 1) * params.pageSize < wrapper.getTotalHits());
        return wrapper;
    }

    public static List<String> parseNames(String body) {
        List<String> names = new ArrayList<>();
        JSONObject json = StringUtils.toJsonObject(body);
        JSONArray words = json == null ? null : json.optJSONArray("words");
        for (int i = 0; words != null && i < words.length(); i++) {
            names.add(words.optString(i));
        }
        return names;
    }
}
