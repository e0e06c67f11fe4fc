/*
 * Single callback that opens a user's card, given the launching Activity and the user to show.
 */
package com.huawei.works.contact.ui.callback;

import android.app.Activity;

import com.huawei.works.contact.entity.UserInfo;

public interface UserCardCallback {

    /**
     * show user card
     *
     * @param activity the activity to open card
     * @param user     Who need to show card
     */
    void onUserCard(Activity activity, UserInfo user);
}
