package com.huawei.works.contact.util;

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
}
