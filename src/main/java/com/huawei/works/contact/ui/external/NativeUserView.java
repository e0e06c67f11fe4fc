/*
 * Contract for a screen that lists NativeUserInfo users, shows toast messages, toggles loading and
 * supplies its Activity.
 */
package com.huawei.works.contact.ui.external;

import android.app.Activity;

import com.huawei.works.contact.entity.NativeUserInfo;

import java.util.List;

interface NativeUserView {
    Activity getContext();

    void showUsers(List<NativeUserInfo> userList);

    void showToast(String s);

    void setLoading(boolean isLoading);
}
