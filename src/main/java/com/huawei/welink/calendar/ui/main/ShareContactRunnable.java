/*
 * Carries one found contact and the listener that captured the fragment and calendar data. When
 * run, it asks that fragment to share the calendar using the contact's names.
 */
package com.huawei.welink.calendar.ui.main;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.works.mail.data.bd.ContactBD;

class ShareContactRunnable implements Runnable {

    final ContactSearchListener listener;
    final ContactBD contact;

    ShareContactRunnable(ContactSearchListener listener, ContactBD contact) {
        this.listener = listener;
        this.contact = contact;
        boolean isSupport = RedirectProxy.redirect("TeamCalendarFragment$6$1(com.huawei.welink.calendar.ui.main.TeamCalendarFragment$6,com.huawei.works.mail.data.bd.ContactBD)",
                new Object[]{listener, contact}, this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$6$1$PatchRedirect).isSupport;
    }

    @Override
    public void run() {
        if (RedirectProxy.redirect("run()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_ui_main_TeamCalendarFragment$6$1$PatchRedirect).isSupport) {
            return;
        }
        // Reaches both the fragment and the data through the listener, so the share uses the
        // calendar that was chosen when the search began.
        listener.fragment.shareCalendar(listener.data, contact);
    }
}
