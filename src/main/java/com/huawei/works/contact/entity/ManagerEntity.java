package com.huawei.works.contact.entity;

/** A manager of a department at a level of the user's chain of departments (myDeptCode: the department asked about). */
public class ManagerEntity {
    public String deptCode;
    public String deptName;
    public String level;
    public String managerNumber;
    public String myDeptCode;
}
