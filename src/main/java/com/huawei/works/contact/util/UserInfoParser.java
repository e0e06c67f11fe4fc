package com.huawei.works.contact.util;

import com.huawei.works.contact.entity.UserInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Reads the users of the contacts server's replies. */
public final class UserInfoParser {
    private UserInfoParser() {
    }

    public static UserInfo parseUserInfo(JSONObject json) {
        return ActivityUtil.parseUserInfo(json);
    }

    public static UserInfo parse(JSONObject json) {
        return parseUserInfo(json);
    }

    public static List<String> getAccounts(List<UserInfo> users) {
        return ActivityUtil.getPrimaryKeys(users);
    }

    /** Marks the current user's own entry, whose details the module keeps apart. */
    public static void markCurrentUser(UserInfo user, boolean isCurrentUser) {
        if (user != null && isCurrentUser) {
            user.authority = "1";
        }
    }
}
