package com.huawei.works.contact.util;

import java.util.ArrayList;
import java.util.List;

import android.text.TextUtils;

import com.huawei.works.contact.ContactsModule;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorDefaultData;
import com.huawei.works.contact.task.organization.GetRolesUserAccountListRequest;

/**
 * The accounts that hold a role, a page at a time.
 */
public final class RoleUtil {
    private static final int PAGE_SIZE = 50;

    private RoleUtil() {
    }

    /** One page of the role's accounts from the iterator on; null when the server could not be asked. */
    public static SelectorDefaultData getRoleAccounts(String roleId, String iterator) {
        return (SelectorDefaultData) new GetRolesUserAccountListRequest(roleId, iterator, PAGE_SIZE).execute();
    }

    /** All users that hold the role, page by page until the server has no more. */
    public static List<UserInfo> getRoleUsers(String roleId) {
        List<UserInfo> users = new ArrayList<>();
        String iterator = "";
        while (true) {
            SelectorDefaultData page = getRoleAccounts(roleId, iterator);
            if (page == null || page.getAccountList() == null || page.getAccountList().isEmpty()) {
                return users;
            }
            users.addAll(UserAccountUtil.getUsersByAccounts(ContactsModule.ALIAS, page.getAccountList(), 0, 0, true));
            if (page.getAccountList().size() < PAGE_SIZE || TextUtils.isEmpty(page.iterator) || page.iterator.equals(iterator)) {
                return users;
            }
            iterator = page.iterator;
        }
    }
}
