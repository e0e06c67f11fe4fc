package com.huawei.works.contact.ui.controller.response;

import com.huawei.works.contact.entity.DeptInfo;

/** A chosen department in the picker's result. */
public class DeptResponse {
    public String deptCode;
    public String deptName;

    public static DeptResponse create(DeptInfo dept) {
        DeptResponse response = new DeptResponse();
        response.deptCode = dept.deptCode;
        response.deptName = dept.deptName;
        return response;
    }
}
