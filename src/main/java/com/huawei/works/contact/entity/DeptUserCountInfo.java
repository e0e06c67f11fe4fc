package com.huawei.works.contact.entity;

/** Member count of a department. */
public class DeptUserCountInfo {
    public String deptCode;
    public int userCount;
}
