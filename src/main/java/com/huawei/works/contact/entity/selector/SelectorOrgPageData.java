package com.huawei.works.contact.entity.selector;

import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.SelectorControllerUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the organization picker: the department, its child departments and its members.
 * userMoreType: 0 no member row, 1 members folded, 2 members shown with more to load, 3 all shown.
 */
public class SelectorOrgPageData {
    public DeptInfo curDeptInfo;
    public int userMoreType = 1;
    private SelectorDeptData selectorDeptData = new SelectorDeptData();
    private SelectorUserData selectorUserData = new SelectorUserData();

    public DeptInfo getCurDeptInfo() {
        return curDeptInfo;
    }

    public SelectorDeptData getSelectorDeptData() {
        return selectorDeptData;
    }

    public void setSelectorDeptData(SelectorDeptData data) {
        selectorDeptData = data == null ? new SelectorDeptData() : data;
    }

    public SelectorUserData getSelectorUserData() {
        return selectorUserData;
    }

    public void setSelectorUserData(SelectorUserData data) {
        selectorUserData = data == null ? new SelectorUserData() : data;
    }

    public int getUserMoreType() {
        return userMoreType;
    }

    /** Sets the member row's state from what was loaded. */
    public void setUserMoreType() {
        if (selectorUserData.isEmpty()) {
            userMoreType = 0;
        } else if (userMoreType != 1) {
            userMoreType = selectorUserData.isLoadFinish() ? 3 : 2;
        }
    }

    public boolean isEmpty() {
        return selectorDeptData.getDeptCount() == 0 && selectorUserData.isEmpty();
    }

    public boolean isHasNext() {
        return selectorUserData.isHasNext || selectorDeptData.hasNext;
    }

    /**
     * The rows to show, as the organization list draws them by type: departments (1) first, with their selection,
     * then members (2) unless folded.
     */
    public List<Object> getSelectorOrgData() {
        List<Object> rows = new ArrayList<>(SelectorControllerUtil.syncDataSelectionDeptData(selectorDeptData.getDeptList(), 1));
        if (userMoreType != 1) {
            for (SelectorData<UserInfo> user : selectorUserData.getSelectorUserList()) {
                user.type = 2;
                rows.add(user);
            }
        }
        return rows;
    }
}
