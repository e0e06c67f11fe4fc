package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

/** Rules about contacts shared by several screens. */
public final class ContactUtils {
    private ContactUtils() {
    }

    /** A secret chat takes staff of the user's own company only. */
    public static List<UserInfo> filterSecretChatUsers(List<UserInfo> users, boolean secretChat) {
        if (!secretChat) {
            return users;
        }
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo user : users) {
            if (user.isExternal == 0 && !user.isOut()) {
                result.add(user);
            }
        }
        return result;
    }

    /** The second line of a contact's row. */
    public static class ListItemUIUtil extends com.huawei.works.contact.util.selector.ListItemUIUtil {
    }
}
