package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.entity.selector.SelectorUserData;

import java.util.List;

/**
 * A role's users all loaded into the picker's user data, not only the pages read so far.
 */
public final class SelectorUserDataUtil {
    private SelectorUserDataUtil() {
    }

    public static SelectorUserData loadAllUserData(SelectorUserData userData, String roleId) {
        List<UserInfo> users = RoleUtil.getRoleUsers(roleId);
        userData.addUserList(users);
        userData.total = userData.getUserCount();
        userData.isHasNext = false;
        return userData;
    }
}
