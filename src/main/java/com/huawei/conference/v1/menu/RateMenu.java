/*
 * Describes a rating entry for the conference menu using fixed resource ids from the
 * com.huawei.works.conference R class, built the same way as the live menu in this package. Its
 * checked, unchecked and default text all point to one string, so toggling the item leaves its
 * label unchanged. Every getter consults RedirectProxy.redirect first and, when isSupport is set,
 * returns that result unboxed from Integer.
 */
package com.huawei.conference.v1.menu;

import com.huawei.hwmconf.presentation.dependency.menu.IConfMenu;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.conference.R;

public class RateMenu implements IConfMenu {
    public RateMenu() {
        RedirectProxy.redirect("RateMenu()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_RateMenu$PatchRedirect);
    }

    @Override
    public int getCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getCheckedText()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_RateMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.conference_conference_rate;
    }

    @Override
    public int getId() {
        RedirectProxy.Result result = RedirectProxy.redirect("getId()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_RateMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.id.conference_rate_menu;
    }

    @Override
    public int getImage() {
        RedirectProxy.Result result = RedirectProxy.redirect("getImage()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_RateMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.drawable.conference_rate;
    }

    @Override
    public int getTextRes() {
        RedirectProxy.Result result = RedirectProxy.redirect("getTextRes()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_RateMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.conference_conference_rate;
    }

    @Override
    public int getUnCheckedText() {
        RedirectProxy.Result result = RedirectProxy.redirect("getUnCheckedText()", new Object[0], this,
                RedirectController.com_huawei_conference_applicationdi_menu_RateMenu$PatchRedirect);
        if (result.isSupport) {
            return (Integer) result.result;
        }
        return R.string.conference_conference_rate;
    }
}
