/*
 * Decides whether the local user may leave a breakout conference and return to the main one, and
 * gives the matching menu entry its id and labels. isVisible reads shared SDK state through
 * NativeSDK.getConfStateApi() and the current UI mode from ConfUiStrategyFactory. Its answer
 * therefore changes as the conference changes, even though the object itself holds nothing. As in
 * the other entries, each method first asks RedirectProxy with its own signature and returns the
 * redirected result when isSupport is set.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.participant.item;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuWithState;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiMode;
import com.huawei.hwmconf.presentation.interactor.strategy.confui.ConfUiStrategyFactory;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AllowReturnType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.hwmsdk.model.result.BreakoutConfBasicSetting;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * 回到主会议
 */
public class BackToMainConfMenu implements IConfMenuWithState {
    /**
     * Only issues the redirect call; nothing is stored.
     */
    public BackToMainConfMenu() {
        boolean isSupport = RedirectProxy.redirect("BackToMainConfMenu()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_BackToMainConfMenu$PatchRedirect).isSupport;
    }

    @Override
    public int getId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getId()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_BackToMainConfMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.id.hwmconf_ctrl_back_to_main_conf;
    }

    @Override
    public int getTextRes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTextRes()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_BackToMainConfMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // All three text getters return the same string, so the label is independent of isChecked.
        return R.string.hwmconf_breakoutrooms_return_to_mainroom;
    }

    @Override
    public int getCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckedText()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_BackToMainConfMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_breakoutrooms_return_to_mainroom;
    }

    @Override
    public int getUnCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnCheckedText()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_BackToMainConfMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.hwmconf_breakoutrooms_return_to_mainroom;
    }

    @Override
    public int getImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImage()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_BackToMainConfMenu$PatchRedirect);
        // With no redirect this returns 0, which is not a valid Android resource id, so no icon is
        // supplied.
        return result.isSupport ? ((Integer) result.result).intValue() : 0;
    }

    @Override
    public boolean isVisible(AttendeeInfo attendeeInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("isVisible(com.huawei.hwmsdk.model.result.AttendeeInfo)",
                new Object[]{attendeeInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_BackToMainConfMenu$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // The answer depends only on the local user's state, not on the attendee passed in.
        // Outside MODE_BREAK_OUT_CONF the entry is hidden for everyone, hosts included, so this
        // gate must come before the role check.
        if (ConfUiStrategyFactory.getCurrentConfUiMode() != ConfUiMode.MODE_BREAK_OUT_CONF) {
            return false;
        }
        // Host and cohost see the entry regardless of the breakout settings. getSelfRole is asked
        // once for each comparison, so both reads come from the API rather than a saved value.
        if (NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST ||
            NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST) {
            return true;
        }
        // For any other role the settings decide: ALLOW_RETURN shows the entry and any other
        // AllowReturnType hides it. For example, an ordinary attendee in a breakout room whose
        // settings forbid return gets false, while a cohost in the same room gets true.
        BreakoutConfBasicSetting settingInfo = NativeSDK.getConfStateApi().getBreakoutConfSetting();
        if (settingInfo != null) {
            return settingInfo.getAllowReturn() == AllowReturnType.ALLOW_RETURN;
        }
        // Missing settings are logged and treated as not allowed, so the entry stays hidden rather
        // than the call failing.
        HCLog.info("BackToMainConfMenu", "BreakoutPureSettingInfo null");
        return false;
    }

    @Override
    public String getItemType(AttendeeInfo attendeeInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("getItemType(com.huawei.hwmsdk.model.result.AttendeeInfo)",
                new Object[]{attendeeInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_BackToMainConfMenu$PatchRedirect);
        if (result.isSupport) {
            return (String) result.result;
        }
        // This returns null rather than a string key, so code reading the item type of this entry
        // receives null.
        return null;
    }

    @Override
    public boolean isChecked(AttendeeInfo attendeeInfo) {
        RedirectProxy.Result result = RedirectProxy.redirect("isChecked(com.huawei.hwmsdk.model.result.AttendeeInfo)",
                new Object[]{attendeeInfo}, this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_participant_item_BackToMainConfMenu$PatchRedirect);
        if (result.isSupport) {
            return (Boolean) result.result;
        }
        // Without a redirect the entry reports no checked state for any attendee.
        return false;
    }
}
