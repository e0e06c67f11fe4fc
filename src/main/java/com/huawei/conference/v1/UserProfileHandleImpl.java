/*
 * Opens the contacts user-detail page for a meeting attendee by sending a route URL through
 * CommonMethodSender. Anonymous attendees and attendees with neither an account id nor a UUID are
 * ignored. Otherwise the account id is used when it is present, and the UUID when it is not.
 */
package com.huawei.conference.v1;

import android.text.TextUtils;

import com.huawei.conference.LogUI;
import com.huawei.conference.service.CommonMethodSender;
import com.huawei.hwmconf.presentation.dependency.IUserProfileHandle;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * 从会议界面跳转到与会者的用户详情
 */

public class UserProfileHandleImpl implements IUserProfileHandle {
    public UserProfileHandleImpl() {
        boolean isSupport = RedirectProxy.redirect("UserProfileHandle()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_UserProfileHandle$PatchRedirect).isSupport;
    }

    @Override
    public void goRouteUserProfile(AttendeeInfo attendeeInfo) {
        if (RedirectProxy.redirect("goRouteUserProfile(com.huawei.hwmsdk.model.result.AttendeeInfo)",
                new Object[]{attendeeInfo}, this,
                RedirectController.com_huawei_conference_applicationdi_UserProfileHandle$PatchRedirect).isSupport) {
            return;
        }
        LogUI.w("goRouteUserProfile enter");
        // The anonymous check comes first, so an anonymous attendee never opens a profile even
        // when it has ids.
        if (attendeeInfo.getIsAnonymous()) {
            LogUI.w("goRouteUserProfile attendee is anonymous");
            return;
        }
        if (TextUtils.isEmpty(attendeeInfo.getAccountId()) && TextUtils.isEmpty(attendeeInfo.getUserUuid())) {
            LogUI.w("goRouteUserProfile accountId and uuid is null or empty");
            return;
        }
        // 优先使用accountId，为空时使用uuid跳转到用户详情
        String accountId;
        if (TextUtils.isEmpty(attendeeInfo.getAccountId())) {
            accountId = attendeeInfo.getUserUuid();
        } else {
            accountId = attendeeInfo.getAccountId();
        }
        String url;
        // The parameter name depends on the value's content, not its source. Any value containing
        // @ is sent as w3account and any other value as uuid, so a@b becomes w3account=a@b and
        // 12ab becomes uuid=12ab.
        if (accountId.contains("@")) {
            url = "ui://welink.contacts/userDetailController?bundleName=welink.conference&w3account=" + accountId;
        } else {
            url = "ui://welink.contacts/userDetailController?bundleName=welink.conference&uuid=" + accountId;
        }
        com.huawei.conference.service.CommonMethodSender.send(Utils.getApp(), url);
    }
}
