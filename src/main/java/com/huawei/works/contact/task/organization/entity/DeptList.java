package com.huawei.works.contact.task.organization.entity;

import com.huawei.works.contact.entity.DeptInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A department (curDept) and a page of its child departments. */
public class DeptList {
    public DeptInfo curDept;
    public DeptInfo deptInfo;
    public int total;
    public List<DeptInfo> depts = new ArrayList<>();
    public List<DeptInfo> deptInfoList = depts;

    public void addDepts(List<DeptInfo> list) {
        if (list == null) {
            return;
        }
        for (DeptInfo info : list) {
            if (!depts.contains(info)) {
                depts.add(info);
            }
        }
    }

    /** Orders the child departments by their level, then by code. */
    public void sortDepts() {
        if (depts == null) {
            return;
        }
        Collections.sort(depts, (a, b) -> a.level != b.level ? Integer.compare(a.level, b.level)
                : String.valueOf(a.deptCode).compareTo(String.valueOf(b.deptCode)));
    }
}
