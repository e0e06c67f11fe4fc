package com.huawei.works.contact.base.listener;

import android.view.View;

import com.huawei.works.contact.entity.UserInfo;

/**
 * Taps on a person's row: the row itself, or its right ("more") button.
 */
public interface UserInfoOnCheckListener {
    void onItemClick(View view, UserInfo user);

    void onRightButtomClick(View view, UserInfo user);
}
