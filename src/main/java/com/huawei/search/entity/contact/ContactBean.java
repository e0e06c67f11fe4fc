package com.huawei.search.entity.contact;

import org.json.JSONObject;

/**
 * A person found by the search; dataSource is the person's record as the server sent it.
 */
public class ContactBean {
    public String w3account;
    public String chineseName;
    public String englishName;
    public String deptName;
    public String personMail;
    public String dataSource;

    /** The person of a server record (a JSON object of the person fields). */
    public static ContactBean from(JSONObject json) {
        ContactBean bean = new ContactBean();
        bean.w3account = json.optString("w3account");
        bean.chineseName = json.optString("chineseName");
        bean.englishName = json.optString("englishName");
        bean.deptName = json.optString("deptName");
        bean.personMail = json.optString("personMail");
        bean.dataSource = json.toString();
        return bean;
    }
}
