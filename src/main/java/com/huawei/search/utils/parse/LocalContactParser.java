package com.huawei.search.utils.parse;

import com.huawei.search.entity.contact.ContactBean;
import com.huawei.search.http.RequestParams;

import java.util.List;

/**
 * Reads the NATIVE_PERSON single-scene reply: the persons of the user's own circle, in the person
 * search's form.
 */
public class LocalContactParser {
    public static List<ContactBean> parse(RequestParams params, String body) {
        return ContactParser.parseList(body);
    }
}
