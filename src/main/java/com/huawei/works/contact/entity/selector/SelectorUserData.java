package com.huawei.works.contact.entity.selector;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.selector2.SelectorControllerDataManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A page of users for the picker, keyed by primary key in the order they came. */
public class SelectorUserData {
    public int total;
    public int curPage;
    public int pages;
    public String iterator;
    public boolean isHasNext;
    public List<UserInfo> managerData = new ArrayList<>();
    public Map<String, SelectorData<UserInfo>> data = new LinkedHashMap<>();

    public void addUserList(List<UserInfo> users) {
        if (users == null) {
            return;
        }
        for (UserInfo user : users) {
            SelectorData<UserInfo> item = new SelectorData<>(user, user.getPrimaryKey(), user.name, user.isOut() ? 1 : 0);
            item.hasPermission = user.hasPermission();
            data.put(item.id, item);
        }
        syncUserSelectedStatus();
    }

    /** The department's managers, listed before its members. */
    public void addManagerList(List<UserInfo> managers) {
        if (managers == null || managers.isEmpty()) {
            return;
        }
        managerData.addAll(managers);
        Map<String, SelectorData<UserInfo>> rest = new LinkedHashMap<>(data);
        data.clear();
        addUserList(managers);
        data.putAll(rest);
    }

    public int getUserCount() {
        return data.size();
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public boolean isLoadFinish() {
        return !isHasNext || getUserCount() >= total;
    }

    public List<SelectorData<UserInfo>> getSelectorUserList() {
        return new ArrayList<>(data.values());
    }

    /** All the rows held, as the screens list them. */
    @SuppressWarnings("rawtypes")
    public List getAllUserData() {
        return getSelectorUserList();
    }

    /** Adds the rows, each once by id. */
    public void addSelectorDataList(List<SelectorData<UserInfo>> rows) {
        if (rows != null) {
            for (SelectorData<UserInfo> row : rows) {
                data.put(row.id, row);
            }
        }
    }

    /** Orders the users by their sort letters, "#" last. */
    public void sortData() {
        List<SelectorData<UserInfo>> list = getSelectorUserList();
        Collections.sort(list, (a, b) -> {
            String letterA = String.valueOf(a.data.getSortLetter());
            String letterB = String.valueOf(b.data.getSortLetter());
            boolean otherA = "#".equals(letterA);
            boolean otherB = "#".equals(letterB);
            return otherA != otherB ? (otherA ? 1 : -1) : letterA.compareTo(letterB);
        });
        data.clear();
        for (SelectorData<UserInfo> item : list) {
            data.put(item.id, item);
        }
    }

    /** Takes each user's status from the shared selection state. */
    public void syncUserSelectedStatus() {
        for (SelectorData<UserInfo> item : data.values()) {
            if (!item.hasPermission) {
                item.status = 2;
            } else {
                item.status = SelectorControllerDataManager.getInstance().getUserSelectStatusById(item.id);
            }
        }
    }

    public void setSelectedAll(boolean selected) {
        for (SelectorData<UserInfo> item : data.values()) {
            if (item.hasPermission && !item.isImmutable() && item.status != 2) {
                item.setSelected(selected);
            }
        }
    }

    public List<String> getHasPermissionUserAccountList() {
        List<String> accounts = new ArrayList<>();
        for (SelectorData<UserInfo> item : data.values()) {
            if (item.hasPermission && item.status != 2) {
                accounts.add(item.id);
            }
        }
        return accounts;
    }
}
