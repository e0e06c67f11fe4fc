/*
 * Runs on the UI thread once the user record has been re-fetched: it closes the upload loading
 * dialog, starts an UpdateContactTask for the user's contactsId and the uploaded path, then lets
 * the activity record and display the new photo.
 */
package com.huawei.works.contact.ui;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.task.UpdateContactTask;

public class RefreshUserRunnable implements Runnable {
    final UserInfo info;
    final UserInfoRunnable userInfoRunnable;

    RefreshUserRunnable(UserInfoRunnable userInfoRunnable, UserInfo ins2) {
        this.userInfoRunnable = userInfoRunnable;
        this.info = ins2;
    }

    @Override
    public void run() {
        UploadCallback callback = this.userInfoRunnable.callback;
        callback.activity.dismissDialog(callback.loadingDialog);
        new UpdateContactTask(info.contactsId, callback.path)
                .execute();
        callback.activity.updateIconSuccess(callback.path);
    }
}
