package com.huawei.works.contact.handler;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.AssitEntity;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ContactChangeNotifier;

import java.util.ArrayList;
import java.util.List;

/** Changes to the stored contacts that come from the server's lists. */
public final class ContactDbHandler {
    private ContactDbHandler() {
    }

    /**
     * The remarks from startIndex on go to the stored contacts they name (contacts not stored are left to their
     * first load, which reads the remark store); the contact lists are told when any changed.
     */
    public static void updateRemarks(List<AssitEntity> entities, int startIndex) {
        List<UserInfo> changed = new ArrayList<>();
        for (int i = Math.max(0, startIndex); entities != null && i < entities.size(); i++) {
            UserInfo user = ContactDbManager.getInstance().queryByPrimaryKey(entities.get(i).contactsId);
            if (user != null) {
                user.remark = entities.get(i).remark;
                changed.add(user);
            }
        }
        if (!changed.isEmpty()) {
            ContactDbManager.getInstance().updateUsers(changed, true);
            ContactChangeNotifier.getInstance().notifyContactsChanged();
        }
    }
}
