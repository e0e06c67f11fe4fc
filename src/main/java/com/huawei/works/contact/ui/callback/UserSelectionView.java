/*
 * Keeps a view in step with a user selection: one user can be added, a list removed, or a whole
 * list shown together with a text summary. openUserChat needs the Activity to launch the chat
 * from, and the caller supplies it.
 */
package com.huawei.works.contact.ui.callback;

import android.app.Activity;

import com.huawei.works.contact.entity.UserInfo;

import java.util.List;

public interface UserSelectionView {

    /**
     * select user
     *
     * @param user selected user
     */
    void addUser(UserInfo user);

    /**
     * selected users
     *
     * @param list user list
     * @param text selected content
     */
    void showUsers(List<UserInfo> list, String text);

    /**
     * unselect users
     *
     * @param list user list
     */
    void removeUsers(List<UserInfo> list);

    /**
     * open user chat
     *
     * @param user     selected user
     * @param activity the activity to open the user chats
     */
    void openUserChat(UserInfo user, Activity activity);
}
