package com.huawei.works.contact.db;

import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

/**
 * The picker's contacts stored with the module's users (ContactDbManager).
 */
public final class ContactsDao {
    private static final ContactsDao INSTANCE = new ContactsDao();

    private ContactsDao() {
    }

    public static ContactsDao getInstance() {
        return INSTANCE;
    }

    public void saveContacts(List<UserInfo> users) {
        ContactDbManager.getInstance().updateUsers(users, true);
    }
}
