/*
 * Receives the result of a contact search started when a team calendar is shared, and on success
 * hands the found contact to the fragment's share step through a posted ShareContactRunnable. The
 * fragment and the calendar data are captured at construction so the callback can reach them when
 * it fires later. A failed search is only logged.
 */
package com.huawei.welink.calendar.ui.main;

import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData;
import com.huawei.welink.calendar.util.bundle.BundleUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.mail.data.bd.ContactBD;

import java.util.List;

class ContactSearchListener implements BundleUtils.ContactSearchCallback {

    /**
     * Read by ShareContactRunnable, which calls shareCalendar on it, so it is package-private
     * rather than private.
     */
    final TeamCalendarFragment fragment;
    final ResponseAddTeamCalendarData data;

    ContactSearchListener(TeamCalendarFragment fragment, ResponseAddTeamCalendarData data) {
        this.fragment = fragment;
        this.data = data;
        boolean isSupport = RedirectProxy.redirect("TeamCalendarFragment$6(com.huawei.welink.calendar.ui.main.TeamCalendarFragment,com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData)",
                new Object[]{fragment, data}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$6$PatchRedirect).isSupport;
    }

    @Override
    public void onSearchSuccess(List<ContactBD> contactBDs, int contactBDsSize) {
        if (RedirectProxy.redirect("onSearchSuccess(java.util.List,int)", new Object[]{contactBDs, new Integer(contactBDsSize)}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$6$PatchRedirect).isSupport) {
            return;
        }
        // Acts only when exactly one contact comes back; a null list, an empty list or two or more
        // matches share nothing and log nothing.
        if (contactBDs != null && contactBDs.size() == 1) {
            ContactBD contact = contactBDs.get(0);

            // The share runs later on the CalendarConfig handler, not inside this callback.
            CalendarConfig.getHandler().post(new ShareContactRunnable(this, contact));
        }
    }

    @Override
    public void onSearchFail() {
        if (RedirectProxy.redirect("onSearchFail()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$6$PatchRedirect).isSupport) {
            return;
        }
        String tagName = TeamCalendarFragment.TAG;
        CalendarLogger.error(tagName, "getContactByEmailOrUserId onSearchFail");
    }


}
