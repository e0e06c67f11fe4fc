/*
 * Receives the result of the contact lookup started by queryContacts. It passes the found
 * contacts, together with the map from identifier to subscriber captured when the page arrived,
 * back toward the activity's list through a task posted to the handler.
 */
package com.huawei.welink.calendar.ui.activity;

import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.util.bundle.BundleUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.mail.data.bd.ContactBD;

import java.util.List;
import java.util.Map;

class MemberContactSearchCallback implements BundleUtils.ContactSearchCallback {
    final CalendarTeamMemberActivity activity;
    /**
     * A raw Map from identifier to subscriber for the same page, kept so that the refresh can
     * attach access to each contact.
     */
    final Map subscribersMap;

    MemberContactSearchCallback(CalendarTeamMemberActivity activity,
            Map subscribersMap) {
        this.activity = activity;
        this.subscribersMap = subscribersMap;
        // The redirect runs after both fields are set, and its result is ignored.
        RedirectProxy.redirect("CalendarTeamMemberActivity$6(com.huawei.welink.calendar.ui.activity.CalendarTeamMemberActivity,java.util.Map)",
                new Object[]{activity,
                        subscribersMap},
                this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$6$PatchRedirect);
    }

    @Override
    public void onSearchSuccess(List<ContactBD> contactBDs, int searchByEmail) {
        if (RedirectProxy.redirect("onSearchSuccess(java.util.List,int)", new Object[]{contactBDs, searchByEmail},
                this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$6$PatchRedirect)
                .isSupport) {
            return;
        }
        // A null result is dropped, so nothing is posted and no items are added for this page.
        if (contactBDs == null) {
            return;
        }
        // the member list is refreshed through the handler
        CalendarConfig.getHandler().post(new ContactSearchRefreshTask(this, contactBDs));
    }

    @Override
    public void onSearchFail() {
        if (RedirectProxy.redirect("onSearchFail()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_activity_CalendarTeamMemberActivity$6$PatchRedirect)
                .isSupport) {
        }
    }
}
