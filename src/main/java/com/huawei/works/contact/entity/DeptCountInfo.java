package com.huawei.works.contact.entity;

/** Member counts of a department: its visible members, all below it, and the invalid ones. */
public class DeptCountInfo {
    public String deptCode;
    public int openUserCount;
    public int recursiveDeptUserCount;
    public int invalidateUserCount;
}
