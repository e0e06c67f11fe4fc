package com.huawei.works.contact.storage;

import com.huawei.works.contact.entity.DeptInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The departments received from the server, by code. */
public final class DeptStorage {
    private static final DeptStorage INSTANCE = new DeptStorage();

    private final Map<String, DeptInfo> depts = new ConcurrentHashMap<>();

    private DeptStorage() {
    }

    public static DeptStorage getInstance() {
        return INSTANCE;
    }

    public List<DeptInfo> queryAll() {
        return new ArrayList<>(depts.values());
    }

    public void saveDepts(List<DeptInfo> list) {
        if (list != null) {
            for (DeptInfo dept : list) {
                if (dept != null && dept.deptCode != null) {
                    depts.put(dept.deptCode, dept);
                }
            }
        }
    }

    public void insertDepts(List<DeptInfo> list) {
        saveDepts(list);
    }

    public void updateDepts(List<DeptInfo> list) {
        saveDepts(list);
    }

    public DeptInfo getDept(String deptCode) {
        return deptCode == null ? null : depts.get(deptCode);
    }

    public DeptInfo getDeptInfo(String deptCode) {
        return getDept(deptCode);
    }

    public List<DeptInfo> getDepts(List<String> codes) {
        List<DeptInfo> result = new ArrayList<>();
        if (codes != null) {
            for (String code : codes) {
                DeptInfo dept = getDept(code);
                if (dept != null) {
                    result.add(dept);
                }
            }
        }
        return result;
    }

    public List<DeptInfo> queryDeptsByCodes(List<String> codes) {
        return getDepts(codes);
    }

    public void deleteByCodes(List<String> codes) {
        if (codes != null) {
            for (String code : codes) {
                depts.remove(code);
            }
        }
    }
}
