package com.huawei.works.contact.fragment.organization;

import android.content.Context;
import android.net.Uri;

import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.handler.ExternalHanlder;

/**
 * Opens a person's card from the organization's lists.
 */
final class ContactNavigator {
    private ContactNavigator() {
    }

    static void showContactDetail(Context context, UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        ExternalHanlder.openUrl(context, "ui://welink.contacts/userDetailController?account=" + Uri.encode(userInfo.getPrimaryKey()));
    }
}
