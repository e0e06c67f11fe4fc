/*
 * Defines the auto-admit action offered on a participant entry, with its view id, labels, icon and
 * per-attendee state. The stateful methods take an AttendeeInfo: isVisible limits the action to
 * attendees whose role is ROLE_WAITING, getItemType tags it with a fixed string key, and isChecked
 * reports it as never checked. Every method first asks RedirectProxy with its own signature, which
 * includes the argument type for the AttendeeInfo methods, and returns the redirected result when
 * isSupport is set. Nothing is stored on the instance, so one object can serve any number of
 * attendees.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

@OpenSdkClass(name = "AutoAdmitMenu")
public class AutoAdmitMenu implements IConfMenuWithState {
    /**
     * Only issues the redirect call; nothing is stored.
     */
    public AutoAdmitMenu() {
        boolean isSupport = RedirectProxy.redirect("AutoAdmitMenu()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_AutoAdmitMenu$PatchRedirect).isSupport;
    }

    @Override
    public int getId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getId()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_AutoAdmitMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.id.hwmconf_participant_item_auto_admit;
    }

    @Override
    public int getTextRes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTextRes()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_AutoAdmitMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // All three text getters return hwmconf_auto_admit, so the label does not depend on
        // isChecked.
        return R.string.hwmconf_auto_admit;
    }

    @Override
    public int getCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckedText()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_AutoAdmitMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_auto_admit;
    }

    @Override
    public int getUnCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnCheckedText()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_AutoAdmitMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_auto_admit;
    }

    @Override
    public int getImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImage()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_AutoAdmitMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // This returns a drawable id, so without a redirect the entry always supplies an icon.
        return R.drawable.hwmconf_participant_popup_admit;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        // The attendee is placed in the argument array, so a redirect can base its answer on that
        // attendee.
        RedirectProxy.Result result = RedirectProxy.redirect("isVisible(com.huawei.hwmsdk.model.result.AttendeeInfo)",
                new Object[]{attendeeInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_AutoAdmitMenu$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // A null attendeeInfo throws here because getRole is called on it. For example, an
        // attendee whose role is ROLE_WAITING gives true, while one whose role is ROLE_HOST gives
        // false.
        return attendeeInfo.getRole() == ConfRole.ROLE_WAITING;
    }

    @Override
    public String getItemType(AttendeeInfo attendeeInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemType(com.huawei.hwmsdk.model.result.AttendeeInfo)",
                new Object[]{attendeeInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_AutoAdmitMenu$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // The key is a fixed string literal, so any code matching on it must use exactly the same
        // text.
        return "CONF_CONTROL_WAITING_ROOM_AUTO_ADMIT";
    }

    @Override
    public boolean isChecked(AttendeeInfo attendeeInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("isChecked(com.huawei.hwmsdk.model.result.AttendeeInfo)",
                new Object[]{attendeeInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_AutoAdmitMenu$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Without a redirect the entry is never shown as checked, whatever the attendee.
        return false;
    }
}
