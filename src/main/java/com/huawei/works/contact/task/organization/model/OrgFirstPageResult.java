package com.huawei.works.contact.task.organization.model;

import com.huawei.works.contact.task.organization.entity.DeptList;
import com.huawei.works.contact.task.organization.entity.DeptMemberListByPageEntity;

/** The first page of a department: its child departments and its first members. */
public class OrgFirstPageResult {
    public DeptList deptList;
    public DeptMemberListByPageEntity memberList;
}
