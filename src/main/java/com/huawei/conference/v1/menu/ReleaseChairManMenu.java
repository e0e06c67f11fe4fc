/*
 * Defines a participant-list action for giving up the host role. It is shown only when the local
 * user is host, and only on an attendee row whose role is also host. Visibility and checked state
 * are read live from NativeSDK's conference state on each call rather than cached, so they follow
 * role changes at once. The text and image come from the com.huawei.hwmmobileconfui R class, and
 * getItemType tags the action with a fixed string. Each method first calls RedirectProxy.redirect
 * and returns its result when isSupport is set.
 */
package com.huawei.conference.v1.menu;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ReleaseChairManMenu implements IConfMenu, IConfMenuWithState {
    public ReleaseChairManMenu() {
        RedirectProxy.redirect("ReleaseChairManMenu()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_ReleaseChairManMenu$PatchRedirect);
    }

    @Override
    public int getCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckedText()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_ReleaseChairManMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_release_chairman;
    }

    @Override
    public int getId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getId()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_ReleaseChairManMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.id.hwmconf_participant_release_host;
    }

    @Override
    public int getImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImage()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_ReleaseChairManMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.drawable.hwmconf_participant_popup_requestchair;
    }

    @Override
    public int getTextRes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTextRes()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_ReleaseChairManMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_release_chairman;
    }

    @Override
    public int getUnCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnCheckedText()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_ReleaseChairManMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_release_chairman;
    }

    @Override
    public boolean isChecked(AttendeeInfo attendeeInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("isChecked(com.huawei.hwmsdk.model.result.AttendeeInfo)",
                new Object[]{attendeeInfo}, this,
                RedirectController.com_huawei_conference_applicationdi_menu_ReleaseChairManMenu$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        } else if (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_HOST) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("isVisible(com.huawei.hwmsdk.model.result.AttendeeInfo)",
                new Object[]{attendeeInfo}, this,
                RedirectController.com_huawei_conference_applicationdi_menu_ReleaseChairManMenu$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Both roles must be ROLE_HOST. A host looking at their own host row sees the item, the
        // same host looking at an ordinary attendee does not, and a co-host or ordinary attendee
        // never sees it on any row.
        ConfRole selfRole = NativeSDK.getConfStateApi().getSelfRole();
        ConfRole confRole = ConfRole.ROLE_HOST;
        if (!(selfRole == confRole)) {
            return false;
        }
        if (attendeeInfo.getRole() == confRole) {
            return true;
        }
        return false;
    }

    @Override
    public String getItemType(AttendeeInfo attendeeInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemType(com.huawei.hwmsdk.model.result.AttendeeInfo)",
                new Object[]{attendeeInfo}, this,
                RedirectController.com_huawei_conference_applicationdi_menu_ReleaseChairManMenu$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        return "CONF_CONTROL_RELEASE_CHAIRMAN";
    }
}
