package com.huawei.works.contact.db;

import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

/**
 * The stored users: ContactDbManager.
 */
public final class UserInfoDao {
    private static final UserInfoDao INSTANCE = new UserInfoDao();

    private UserInfoDao() {
    }

    public static UserInfoDao getInstance() {
        return INSTANCE;
    }

    /** Stores the users' details, keeping their follow and recommend flags. */
    public void updateUsers(List<UserInfo> users) {
        ContactDbManager.getInstance().updateUsers(users, true);
    }
}
