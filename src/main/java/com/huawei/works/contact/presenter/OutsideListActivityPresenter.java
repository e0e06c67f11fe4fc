/*
 * Handles taps on entries in the outside-contacts list: a non-null contact is counted as a stat
 * event and then opened in the contact detail screen.
 */
package com.huawei.works.contact.presenter;

import android.app.Activity;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.contact.entity.UserInfo;
import com.huawei.works.contact.ui.callback.UserMenuCallback;
import com.huawei.works.contact.util.ActivityUtil;
import com.huawei.works.contact.util.StatUtil;
import com.huawei.works.contact.util.event.StatEvent;

import java.util.HashMap;
import java.util.Map;

public class OutsideListActivityPresenter implements UserMenuCallback {
    private boolean initialized;

    public OutsideListActivityPresenter() {
        if (RedirectProxy.redirect("OutsideListActivityPresenter()", new Object[0], this, RedirectController.com_huawei_works_contact_presenter_OutsideListActivityPresenter$PatchRedirect).isSupport) {
            return;
        }
        initialized = false;
    }

    /**
     * 联系人点击操作
     */
    @Override
    public void onUserMenu(Activity activity, UserInfo ui) {
        if (RedirectProxy.redirect("onContactClick(android.app.Activity,com.huawei.works.contact.entity.UserInfo)", new Object[]{activity, ui}, this, RedirectController.com_huawei_works_contact_presenter_OutsideListActivityPresenter$PatchRedirect).isSupport) {
            return;
        }
        // A null entry is ignored, with no stat event and no navigation.
        if (ui != null) {
            Map<String, Object> map = new HashMap<>();
            // The event carries a single ContactType entry with a fixed value; the
            // recommended-list presenter opens details without recording any event.
            map.put("ContactType", "非推荐");
            StatUtil.onEvent(StatEvent.CONTACTS_EVENT_OUTSIDE_LIST, map);
            // Navigation follows the stat event, so the event is recorded even if opening the
            // detail screen fails.
            ActivityUtil.openContactDetail(activity, ui);
        }
    }

}
