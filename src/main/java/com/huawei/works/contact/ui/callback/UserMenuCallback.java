/*
 * Single callback for opening a user's detail menu, given the Activity to launch from and the
 * user.
 */
package com.huawei.works.contact.ui.callback;

import android.app.Activity;

import com.huawei.works.contact.entity.UserInfo;

public interface UserMenuCallback {
    /**
     * show user detail info
     *
     * @param activity the activity to open card
     * @param user     Who need to show card
     */
    void onUserMenu(Activity activity, UserInfo user);
}
