package com.huawei.works.contact.entity.selector;

import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.DeptUserCountInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** A page of child departments. */
public class SelectorDeptData {
    public int total;
    public int pages;
    public int curPage;
    public String iterator;
    public boolean hasNext;
    private final List<DeptInfo> deptList = new ArrayList<>();

    /** Adds the departments not listed yet (the stored first page and the server's pages name the same ones). */
    public void addDeptList(List<DeptInfo> list) {
        if (list != null) {
            for (DeptInfo dept : list) {
                if (!getAllDeptCodeList().contains(dept.deptCode)) {
                    deptList.add(dept);
                }
            }
        }
    }

    public List<DeptInfo> getDeptList() {
        return deptList;
    }

    public int getDeptCount() {
        return deptList.size();
    }

    public void setIterator(String iterator) {
        this.iterator = iterator;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    /** Drops hidden departments that have no visible member. */
    public void filterInvalidDepartments() {
        Iterator<DeptInfo> it = deptList.iterator();
        while (it.hasNext()) {
            DeptInfo dept = it.next();
            if (dept.isHidden == 1 && dept.openUserCount == 0) {
                it.remove();
            }
        }
    }

    public List<String> getAllDeptCodeList() {
        List<String> codes = new ArrayList<>();
        for (DeptInfo dept : deptList) {
            codes.add(dept.deptCode);
        }
        return codes;
    }

    public void setDeptUserCount(Map<String, DeptUserCountInfo> counts) {
        if (counts == null) {
            return;
        }
        for (DeptInfo dept : deptList) {
            DeptUserCountInfo count = counts.get(dept.deptCode);
            if (count != null) {
                dept.openUserCount = count.userCount;
            }
        }
    }
}
