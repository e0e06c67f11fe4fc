package com.huawei.works.contact.handler;

import android.text.TextUtils;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.DeptInfo;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorData;
import com.huawei.works.contact.entity.selector.SelectorSearchData;
import com.huawei.works.contact.storage.DeptStorage;
import com.huawei.works.contact.util.SelectorControllerUtil;
import com.huawei.works.contact.util.UserAccountUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The picker's search: the departments and the people whose name (or account, e-mail) holds the keyword, from the
 * people and departments the module has stored; the server's page is asked for the people not stored.
 */
public final class SearchHandler {
    private SearchHandler() {
    }

    /** Departments whose name or code holds the keyword. */
    public static List<DeptInfo> searchDept(SelectorSearchData searchData) {
        List<DeptInfo> result = new ArrayList<>();
        if (searchData == null || TextUtils.isEmpty(searchData.keyword)) {
            return result;
        }
        for (DeptInfo dept : DeptStorage.getInstance().queryAll()) {
            if (matches(dept.deptName, searchData.keyword) || matches(dept.deptCode, searchData.keyword)) {
                result.add(dept);
            }
        }
        searchData.isHasNextDeptData = false;
        return result;
    }

    /**
     * Adds the matching people to the search's rows, once each: the stored ones when isSearchLocalData, else the
     * server's users under the accounts that hold the keyword.
     */
    public static SelectorSearchData searchUser(SelectorSearchData searchData) {
        if (searchData == null || TextUtils.isEmpty(searchData.keyword)) {
            return searchData;
        }
        Set<String> found = new HashSet<>();
        for (SelectorData row : searchData.getListData()) {
            if (row.data instanceof UserInfo) {
                found.add(((UserInfo) row.data).getPrimaryKey().toLowerCase(Locale.ROOT));
            }
        }
        List<UserInfo> users = new ArrayList<>();
        if (searchData.isSearchLocalData) {
            for (UserInfo user : ContactDbManager.getInstance().queryAll()) {
                if (isMatch(user, searchData.keyword)) {
                    users.add(user);
                }
            }
        } else {
            List<String> accounts = new ArrayList<>();
            accounts.add(searchData.keyword);
            for (UserInfo user : UserAccountUtil.getUsersByAccounts("welink.contacts", accounts, 0, 0, true)) {
                if (isMatch(user, searchData.keyword)) {
                    users.add(user);
                }
            }
        }
        List<UserInfo> added = new ArrayList<>();
        for (UserInfo user : users) {
            if (found.add(user.getPrimaryKey().toLowerCase(Locale.ROOT))) {
                added.add(user);
            }
        }
        for (SelectorData<UserInfo> row : SelectorControllerUtil.syncDataSelectionStatusForSelectedUserWithType(added, 0)) {
            searchData.addOtherData(row);
        }
        return searchData;
    }

    private static boolean isMatch(UserInfo user, String keyword) {
        return matches(user.name, keyword) || matches(user.contactsId, keyword) || matches(user.email, keyword);
    }

    private static boolean matches(String text, String keyword) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }
}
