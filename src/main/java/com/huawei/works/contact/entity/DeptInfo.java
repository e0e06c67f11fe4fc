package com.huawei.works.contact.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** A department of the organization tree, as the contacts server sends it. */
public class DeptInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String deptCode;
    public String deptName;
    public String deptL1Code;
    public String deptL1Name;
    public String parentCode;
    /** "1" lists managers among the members. */
    public String userSortType;
    public int level;
    public int isHidden;
    public int openUserCount;
    public int curDeptUserCount;
    public int childDeptTotal;
    public boolean checked;
    public List<DeptManagerEntity> deptManagerInfoList = new ArrayList<>();

    public String getDeptCode() {
        return deptCode;
    }

    /** The department's current manager, the first one listed. */
    public DeptManagerEntity getManagerInfo() {
        return deptManagerInfoList == null || deptManagerInfoList.isEmpty() ? new DeptManagerEntity() : deptManagerInfoList.get(0);
    }

    public List<String> getCurrentManagerAccountList() {
        List<String> accounts = new ArrayList<>();
        if (deptManagerInfoList != null) {
            for (DeptManagerEntity manager : deptManagerInfoList) {
                if (manager.currManagerAccount != null && !manager.currManagerAccount.isEmpty()) {
                    accounts.add(manager.currManagerAccount);
                }
            }
        }
        return accounts;
    }
}
