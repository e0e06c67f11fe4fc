package com.huawei.works.contact.storage;

import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Which departments lie directly below a department, and which users are its members. */
public final class UserDeptStorage {
    private static final UserDeptStorage INSTANCE = new UserDeptStorage();

    private final Map<String, List<String>> childDepts = new ConcurrentHashMap<>();
    private final Map<String, List<String>> deptUsers = new ConcurrentHashMap<>();

    private UserDeptStorage() {
    }

    public static UserDeptStorage getInstance() {
        return INSTANCE;
    }

    public void saveChildDepts(String deptCode, List<DeptInfo> children) {
        List<String> codes = new ArrayList<>();
        if (children != null) {
            for (DeptInfo child : children) {
                codes.add(child.deptCode);
            }
        }
        childDepts.put(deptCode, codes);
    }

    public List<String> getChildDeptCodes(String deptCode) {
        List<String> codes = deptCode == null ? null : childDepts.get(deptCode);
        return codes == null ? new ArrayList<>() : new ArrayList<>(codes);
    }

    public void saveDeptUsers(String deptCode, List<UserInfo> users) {
        List<String> accounts = new ArrayList<>();
        if (users != null) {
            for (UserInfo user : users) {
                accounts.add(user.getPrimaryKey());
            }
        }
        deptUsers.put(deptCode, accounts);
    }

    public List<String> getUserAccounts(String deptCode) {
        List<String> accounts = deptCode == null ? null : deptUsers.get(deptCode);
        return accounts == null ? new ArrayList<>() : new ArrayList<>(accounts);
    }

    /** Forgets the children and members recorded under these departments. */
    public void deleteByCodes(List<String> codes) {
        if (codes != null) {
            for (String code : codes) {
                childDepts.remove(code);
                deptUsers.remove(code);
            }
        }
    }
}
