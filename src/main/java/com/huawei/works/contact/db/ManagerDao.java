package com.huawei.works.contact.db;

import com.huawei.works.contact.entity.ManagerEntity;

import java.util.ArrayList;
import java.util.List;

/** The stored managers of departments. */
public final class ManagerDao {
    private static final ManagerDao INSTANCE = new ManagerDao();

    private final List<ManagerEntity> managers = new ArrayList<>();

    private ManagerDao() {
    }

    public static ManagerDao getInstance() {
        return INSTANCE;
    }

    public synchronized void deleteByDeptCode(String deptCode) {
        managers.removeIf(manager -> deptCode.equals(manager.deptCode));
    }

    public synchronized void insertManagers(List<ManagerEntity> list) {
        managers.addAll(list);
    }
}
