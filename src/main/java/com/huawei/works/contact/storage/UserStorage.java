package com.huawei.works.contact.storage;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

/** Keeps the users that the organization pages bring in the contacts store. */
public final class UserStorage {
    private static final UserStorage INSTANCE = new UserStorage();

    private UserStorage() {
    }

    public static UserStorage getInstance() {
        return INSTANCE;
    }

    public void saveUsers(List<UserInfo> users) {
        ContactDbManager.getInstance().saveUsers(users);
    }
}
