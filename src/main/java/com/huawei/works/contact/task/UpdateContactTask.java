package com.huawei.works.contact.task;

import android.text.TextUtils;

import com.huawei.works.contact.db.ContactDbManager;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.util.ContactChangeNotifier;
import com.huawei.works.contact.util.UserAccountUtil;
import com.huawei.works.contact.util.thread.TaskExecutor;

import java.util.Collections;
import java.util.List;

/**
 * After the user's picture changed: the contact's entry is read again from the server and stored (its flags kept),
 * and the contact lists are told. While the server names no picture yet, the stored entry shows the uploaded file.
 */
public class UpdateContactTask {
    private final String account;
    private final String path;

    public UpdateContactTask(String account, String path) {
        this.account = account;
        this.path = path;
    }

    public void execute() {
        TaskExecutor.getInstance().execute("UpdateContactTask", () -> {
            List<UserInfo> users = UserAccountUtil.getContactDetailsForNet(Collections.singletonList(account), true);
            if (users.isEmpty()) {
                return;
            }
            UserInfo user = users.get(0);
            if (TextUtils.isEmpty(user.avatar)) {
                user.avatar = path;
            }
            ContactDbManager.getInstance().updateUsers(Collections.singletonList(user), true);
            ContactChangeNotifier.getInstance().notifyContactsChanged();
        });
    }
}
