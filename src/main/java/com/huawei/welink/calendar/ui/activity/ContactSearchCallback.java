/*
 * Receives the contact lookup for a team calendar's subscribers and turns it into one display
 * string. onSearchSuccess indexes the returned contacts by id and joins their names in the order
 * of the ids it was built with. It then posts the result to the main handler inside a
 * MemberNamesTask.
 */
package com.huawei.welink.calendar.ui.activity;

import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.util.bundle.BundleUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.mail.data.bd.ContactBD;

import java.util.HashMap;
import java.util.List;

public class ContactSearchCallback implements BundleUtils.ContactSearchCallback {
    final CalendarAddTeamCalendarActivity activity;
    /**
     * Ids in subscriber order; this order, not the order of the search result, decides the order
     * of the names.
     */
    final List contactIds;

    ContactSearchCallback(CalendarAddTeamCalendarActivity calendarAddTeamCalendarActivity, List list) {
        this.activity = calendarAddTeamCalendarActivity;
        this.contactIds = list;
        boolean isSupport = RedirectProxy.redirect("CalendarAddTeamCalendarActivity$7(com.huawei.welink.calendar.ui.activity.CalendarAddTeamCalendarActivity,java.util.List)", new Object[]{calendarAddTeamCalendarActivity, list}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$7$PatchRedirect).isSupport;
    }

    @Override
    public void onSearchFail() {
        if (!RedirectProxy.redirect("onSearchFail()", new Object[0], this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$7$PatchRedirect).isSupport) {
        }
    }

    @Override
    public void onSearchSuccess(List<ContactBD> list, int i) {
        // A null result list is ignored.
        if (!RedirectProxy.redirect("onSearchSuccess(java.util.List,int)", new Object[]{list, new Integer(i)}, this, RedirectController.com_huawei_welink_calendar_ui_activity_CalendarAddTeamCalendarActivity$7$PatchRedirect).isSupport && list != null) {
            HashMap hashMap = new HashMap();
            for (ContactBD contactBD : list) {
                hashMap.put(contactBD.getId(), contactBD);
            }
            // Joins the member names in the queried order and shows them on the main thread
            StringBuilder sb = new StringBuilder();
            for (String str : (List<String>) this.contactIds) {
                // A subscriber missing from the contact result shows under its id.
                ContactBD contact = (ContactBD) hashMap.get(str);
                sb.append(contact != null ? contact.getName() : str);
                sb.append("、");
            }
            // Removes the trailing separator, which is a single character: ids a and b give "A、B、"
            // and then "A、B". With no ids nothing is appended, so nothing is removed.
            if (this.contactIds.size() > 0) {
                sb.delete(sb.length() - 1, sb.length());
            }
            CalendarConfig.getMainHandler().post(new MemberNamesTask(this, sb));
        }
    }
}
