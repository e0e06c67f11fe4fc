package com.huawei.works.contact.handler;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;

/**
 * The module's settings from the server: ContactConfigHandler.
 */
public final class ContactHandler {
    private ContactHandler() {
    }

    public static ContactConfigHandler getInstance() {
        return ContactConfigHandler.getInstance();
    }

    /** Writes the user's changed record over the stored one; a user no longer stored stays out. */
    public static void updateUser(UserInfo user) {
        if (ContactDbManager.getInstance().queryByPrimaryKey(user.getPrimaryKey()) != null) {
            ContactDbManager.getInstance().insertUser(user);
        }
    }
}
