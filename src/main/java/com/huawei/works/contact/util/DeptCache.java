package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The organization data loaded in this run: departments by code, users by primary key, and each
 * department's manager accounts.
 */
public final class DeptCache {
    private static final DeptCache INSTANCE = new DeptCache();

    private final Map<String, DeptInfo> depts = new ConcurrentHashMap<>();
    private final Map<String, UserInfo> users = new ConcurrentHashMap<>();
    private final Map<String, List<String>> managerAccounts = new ConcurrentHashMap<>();

    private DeptCache() {
    }

    public static DeptCache getInstance() {
        return INSTANCE;
    }

    public DeptInfo get(String deptCode) {
        return deptCode == null ? null : depts.get(deptCode);
    }

    /** The departments above the one of the code that the cache knows, the top first. */
    public List<DeptInfo> pathAbove(String deptCode) {
        List<DeptInfo> path = new ArrayList<>();
        DeptInfo dept = get(deptCode);
        while (dept != null && dept.parentCode != null && !dept.parentCode.equals(dept.deptCode)) {
            dept = get(dept.parentCode);
            if (dept != null) {
                path.add(dept);
            }
        }
        Collections.reverse(path);
        return path;
    }

    public void putDepts(List<DeptInfo> list) {
        if (list != null) {
            for (DeptInfo dept : list) {
                if (dept != null && dept.deptCode != null) {
                    depts.put(dept.deptCode, dept);
                }
            }
        }
    }

    public void cacheDepts(List<DeptInfo> list) {
        putDepts(list);
    }

    public void cacheDeptList(List<DeptInfo> list) {
        putDepts(list);
    }

    public void putUsers(List<UserInfo> list) {
        if (list != null) {
            for (UserInfo user : list) {
                if (user != null) {
                    users.put(user.getPrimaryKey(), user);
                }
            }
        }
    }

    /** Keeps the users and the departments they belong to. */
    public void cacheDeptRelations(List<UserInfo> list) {
        putUsers(list);
    }

    public List<UserInfo> getUsers(List<String> keys) {
        List<UserInfo> result = new ArrayList<>();
        if (keys != null) {
            for (String key : keys) {
                UserInfo user = key == null ? null : users.get(key);
                if (user != null) {
                    result.add(user);
                }
            }
        }
        return result;
    }

    public List<UserInfo> getContacts(List<String> keys) {
        return getUsers(keys);
    }

    public List<UserInfo> queryUsers(List<String> keys) {
        return getUsers(keys);
    }

    public void remove(List<String> keys) {
        if (keys != null) {
            for (String key : keys) {
                if (key != null) {
                    users.remove(key);
                    depts.remove(key);
                }
            }
        }
    }

    public void removeAccounts(List<String> keys) {
        remove(keys);
    }

    public void putManagerAccounts(String deptCode, List<String> accounts) {
        if (deptCode != null) {
            managerAccounts.put(deptCode, accounts == null ? new ArrayList<>() : new ArrayList<>(accounts));
        }
    }

    public void putManagerAccountList(String deptCode, List<String> accounts) {
        putManagerAccounts(deptCode, accounts);
    }

    public void put(String deptCode, List<String> accounts) {
        putManagerAccounts(deptCode, accounts);
    }

    public List<String> getManagerAccounts(String deptCode) {
        List<String> accounts = deptCode == null ? null : managerAccounts.get(deptCode);
        return accounts == null ? new ArrayList<>() : accounts;
    }
}
