package com.huawei.search.utils.parse;

import com.huawei.search.entity.contact.ContactBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the person search's reply into what the method service hands other modules: "users", the
 * persons (their records as sent when the caller asked for the data source), and "total".
 */
public class SearchResultParser {
    public static HashMap<String, Object> parseMap(String body, String text, boolean returnDataSource) {
        HashMap<String, Object> map = new HashMap<>();
        List<ContactBean> persons = ContactParser.parseList(body);
        if (returnDataSource) {
            List<String> records = new ArrayList<>();
            for (ContactBean bean : persons) {
                records.add(bean.dataSource);
            }
            map.put("users", records);
        } else {
            map.put("users", persons);
        }
        map.put("total", ContactParser.parseWrapper(body, null).getTotalHits());
        return map;
    }
}
