/*
 * Background step after a successful upload: it re-fetches the current user's info, then posts
 * RefreshUserRunnable to the UI thread with that result.
 */
package com.huawei.works.contact.ui;

import com.huawei.welink.core.api.executor.WeExecutor;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.handler.ContactConfigHandler;
import com.huawei.works.contact.util.ProfileUtil;

public class UserInfoRunnable implements Runnable {
    final UploadCallback callback;

    UserInfoRunnable(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        boolean isCal = true;
        // isCal becomes false only when the uploaded path matches ProfileUtil's avatar path; it is
        // passed as the second flag to fetchCurrentUserInfo.
        if (ProfileUtil.getInstance().matchesPath(callback.path, ProfileUtil.getInstance().getAvatarPath())) {
            isCal = false;
        }
        UserInfo info = ContactConfigHandler.getInstance().fetchCurrentUserInfo(true, isCal);
        WeExecutor.getInstance().runOnUiThread(new RefreshUserRunnable(this, info));
    }
}
