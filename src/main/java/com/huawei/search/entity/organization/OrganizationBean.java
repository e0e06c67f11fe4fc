package com.huawei.search.entity.organization;

import org.json.JSONObject;

/**
 * A department found by the search.
 */
public class OrganizationBean {
    public String deptCode;
    public String deptName;
    public String parentName;

    public static OrganizationBean from(JSONObject json) {
        OrganizationBean bean = new OrganizationBean();
        bean.deptCode = json.optString("deptCode");
        bean.deptName = json.optString("deptName");
        bean.parentName = json.optString("parentName");
        return bean;
    }
}
