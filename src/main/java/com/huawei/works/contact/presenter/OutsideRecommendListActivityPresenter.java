/*
 * Handles taps on the recommended outside-contacts list by opening the contact detail screen for a
 * non-null entry, without recording a stat event.
 */
package com.huawei.works.contact.presenter;

import android.app.Activity;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.callback.UserCardCallback;
import com.huawei.works.contact.util.ActivityUtil;

public class OutsideRecommendListActivityPresenter implements UserCardCallback {
    /**
     * Holds the class's simple name, set once when the class is loaded.
     */
    private static String tag;
    private boolean initialized;

    static {
        // The static initializer sets tag through initTag unless RedirectProxy reports that it
        // handled the static block; in that case tag stays null.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null, RedirectController.com_huawei_works_contact_presenter_OutsideRecommendListActivityPresenter$PatchRedirect).isSupport) {
            initTag();
        }
    }

    public OutsideRecommendListActivityPresenter() {
        if (RedirectProxy.redirect("OutsideRecommendListActivityPresenter()", new Object[0], this, RedirectController.com_huawei_works_contact_presenter_OutsideRecommendListActivityPresenter$PatchRedirect).isSupport) {
            return;
        }
        initialized = false;
    }

    /**
     * getSimpleName gives the class name without its package, here
     * OutsideRecommendListActivityPresenter.
     */
    private static void initTag() {
        tag = OutsideRecommendListActivityPresenter.class.getSimpleName();
    }

    /**
     * 联系人点击操作
     */
    @Override
    public void onUserCard(Activity activity, UserInfo ui) {
        if (RedirectProxy.redirect("onContactClick(android.app.Activity,com.huawei.works.contact.entity.UserInfo)", new Object[]{activity, ui}, this, RedirectController.com_huawei_works_contact_presenter_OutsideRecommendListActivityPresenter$PatchRedirect).isSupport) {
            return;
        }
        // A null entry is ignored.
        if (ui != null) {
            ActivityUtil.openContactDetail(activity, ui);
        }
    }
}
