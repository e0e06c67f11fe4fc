/*
 * Describes a live-broadcast entry for the conference menu as fixed Android resource ids from the
 * com.huawei.works.conference R class: one id for the item, one drawable and one string. The
 * checked, unchecked and plain text all resolve to the same string, so the label does not change
 * with the item's state. Each getter first asks RedirectProxy.redirect and, when isSupport is set,
 * returns that result cast to Integer.
 */
package com.huawei.conference.v1.menu;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.conference.R;

public class LiveConferenceMenu implements IConfMenu {
    public LiveConferenceMenu() {
        RedirectProxy.redirect("LiveConferenceMenu()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_LiveConferenceMenu$PatchRedirect);
    }

    @Override
    public int getCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckedText()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_LiveConferenceMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.conference_conference_live;
    }

    @Override
    public int getId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getId()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_LiveConferenceMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.id.conference_live_menu;
    }

    @Override
    public int getImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImage()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_LiveConferenceMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.drawable.conference_live;
    }

    @Override
    public int getTextRes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTextRes()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_LiveConferenceMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.conference_conference_live;
    }

    @Override
    public int getUnCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnCheckedText()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_LiveConferenceMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.conference_conference_live;
    }
}
