/*
 * Decides whether the attendee profile entry appears in the participant menu, replacing the
 * inherited check with an account rule. The entry is hidden for anonymous attendees, for attendees
 * where neither the account id nor the user UUID passes isValidAccount, and for clients whose
 * device type code is 1002.
 */
package com.huawei.conference.v1.menu;

import android.text.TextUtils;

import com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item.AttendeeProfileMenu;
import com.huawei.hwmconf.presentation.util.DeviceTypeUtil;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.util.Locale;

public class CustomAttendeeProfileMenu extends AttendeeProfileMenu {
    public CustomAttendeeProfileMenu() {
        RedirectProxy.redirect("CustomAttendeeProfileMenu()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_CustomAttendeeProfileMenu$PatchRedirect);
    }

    // An account is valid when it contains "@" or starts with "wb" (case-insensitive).
    private boolean isValidAccount(String str) {
        RedirectProxy.Result result = RedirectProxy.redirect("isValidAccount(java.lang.String)", new Object[]{str}, this,
                RedirectController.com_huawei_conference_applicationdi_menu_CustomAttendeeProfileMenu$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Null and empty strings are rejected before the string checks run.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        // Lower-casing with Locale.ROOT keeps the prefix test independent of the device language,
        // so "WB42" passes as "wb42"; "a@b" passes through the @ test instead.
        return str.contains("@") || str.toLowerCase(Locale.ROOT).startsWith("wb");
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("isVisible(com.huawei.hwmsdk.model.result.AttendeeInfo)",
                new Object[]{attendeeInfo}, this,
                RedirectController.com_huawei_conference_applicationdi_menu_CustomAttendeeProfileMenu$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        } else if (attendeeInfo.getIsAnonymous() || (!isValidAccount(attendeeInfo.getAccountId()) && !isValidAccount(attendeeInfo.getUserUuid()))) {
            return false;
        } else {
            return DeviceTypeUtil.getDeviceTypeCode(attendeeInfo.getClientDeviceType()) != 1002;
        }
    }

    @CallSuper
    public boolean hotfixCallSuper__isVisible(AttendeeInfo attendeeInfo) {
        return super.isVisible(attendeeInfo);
    }
}
