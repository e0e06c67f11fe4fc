/*
 * Gives the subtitle switch its view id, icon and labels. The labels differ by state, so the text
 * shown changes when the switch is toggled. Every getter first asks RedirectProxy with its own
 * signature and returns the redirected result instead of the constant when isSupport is set. No
 * state is held between calls.
 */
package com.huawei.hwmconf.presentation.dependency.menu.buildin.more;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * 字幕开关
 */
@OpenSdkClass(name = "SubtitlesMenu")
public class SubtitlesMenu implements IConfMenu {
    /**
     * Only issues the redirect call; nothing is stored.
     */
    public SubtitlesMenu() {
        boolean isSupport = RedirectProxy.redirect("SubtitlesMenu()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_SubtitlesMenu$PatchRedirect).isSupport;
    }

    @Override
    public int getId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getId()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_SubtitlesMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.id.hwmconf_subtitle_btn;
    }

    @Override
    public int getTextRes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTextRes()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_SubtitlesMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // This matches getUnCheckedText, so before any checked state is applied the entry shows
        // the hwmconf_open_subtitle text.
        return R.string.hwmconf_open_subtitle;
    }

    @Override
    public int getImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImage()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_SubtitlesMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.drawable.hwmconf_subtitle_menu;
    }

    @Override
    public int getCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckedText()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_SubtitlesMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // The checked state uses hwmconf_close_subtitle while the unchecked state uses
        // hwmconf_open_subtitle. Keep the two paired when changing either one, or the label will
        // stop changing on toggle.
        return R.string.hwmconf_close_subtitle;
    }

    @Override
    public int getUnCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnCheckedText()", new Object[0], this,
                RedirectController.com_huawei_hwmconf_presentation_dependency_menu_buildin_more_SubtitlesMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        // This returns the default label from getTextRes, so an unchecked entry and a plain entry
        // read the same.
        return R.string.hwmconf_open_subtitle;
    }
}
