package com.huawei.works.contact.util;

import android.text.TextUtils;

import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.storage.DeptStorage;
import com.huawei.works.contact.task.organization.GetDeptInfoRequest;

import java.util.ArrayList;
import java.util.List;

/** Departments by code: from the store, or fetched from the server and stored. */
public final class ChangeMailText {
    private ChangeMailText() {
    }

    public static DeptInfo getDeptInfo(String deptCode, boolean fetch) {
        DeptInfo dept = DeptStorage.getInstance().getDept(deptCode);
        if (dept == null && fetch) {
            List<String> codes = new ArrayList<>();
            codes.add(deptCode);
            syncDepts(codes);
            dept = DeptStorage.getInstance().getDept(deptCode);
        }
        return dept;
    }

    /** The stored departments, after fetching those not stored yet. */
    public static List<DeptInfo> getDeptInfos(List<String> deptCodes) {
        List<String> missing = new ArrayList<>();
        for (String code : deptCodes) {
            if (DeptStorage.getInstance().getDept(code) == null) {
                missing.add(code);
            }
        }
        if (!missing.isEmpty()) {
            syncDepts(missing);
        }
        return DeptStorage.getInstance().getDepts(deptCodes);
    }

    /** Fetches the departments from the server into the store. */
    @SuppressWarnings("unchecked")
    public static void syncDepts(List<String> deptCodes) {
        if (deptCodes == null || deptCodes.isEmpty()) {
            return;
        }
        List<DeptInfo> depts = (List<DeptInfo>) new GetDeptInfoRequest(TextUtils.join(",", deptCodes)).execute();
        if (depts != null) {
            DeptStorage.getInstance().saveDepts(depts);
            DeptCache.getInstance().putDepts(depts);
        }
    }
}
