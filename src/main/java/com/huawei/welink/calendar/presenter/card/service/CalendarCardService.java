/*
 * Opens calendar screens in response to card taps. toMainActivity starts MainActivity with extras
 * that mark the card as the source and say whether tomorrow was chosen; toScheduleDetail picks a
 * detail screen from the schedule's ExData6 value. Both use the Context given to the constructor.
 */
package com.huawei.welink.calendar.presenter.card.service;

import android.content.Context;
import android.content.Intent;

import com.huawei.welink.calendar.data.bd.CalendarScheduleExtensionBD;
import com.huawei.welink.calendar.ui.activity.MainActivity;
import com.huawei.welink.calendar.util.bundle.BundleUtils;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * 日历点击服务
 */
public class CalendarCardService {
    private Context context;

    public CalendarCardService(Context context) {
        if (RedirectProxy.redirect("CalendarCardService(android.content.Context)", new Object[]{context}, this, RedirectController.com_huawei_welink_calendar_presenter_card_service_CalendarCardService$PatchRedirect).isSupport) {
            return;
        }
        this.context = context;
    }

    public void toMainActivity(boolean tomorrow) {
        if (RedirectProxy.redirect("toMainActivity(boolean)", new Object[]{new Boolean(tomorrow)}, this, RedirectController.com_huawei_welink_calendar_presenter_card_service_CalendarCardService$PatchRedirect).isSupport) {
            return;
        }
        Intent intent = new Intent(this.context, MainActivity.class);
        // MainActivity reads these two extras by key, so the "FromSource", "FromCard" and
        // "Tomorrow" strings must match what it expects.
        intent.putExtra("FromSource", "FromCard");
        intent.putExtra("Tomorrow", tomorrow);
        this.context.startActivity(intent);
    }

    public void toScheduleDetail(CalendarScheduleExtensionBD calendarScheduleExtensionBD) {
        if (RedirectProxy.redirect("toScheduleDetail(com.huawei.welink.calendar.data.bd.CalendarScheduleExtensionBD)", new Object[]{calendarScheduleExtensionBD}, this, RedirectController.com_huawei_welink_calendar_presenter_card_service_CalendarCardService$PatchRedirect).isSupport) {
            return;
        }
        // Calling equals on the literal lets a null ExData6 fall through to the general detail
        // branch, but a null argument or a null getBd() throws here.
        if ("Subscribe".equals(calendarScheduleExtensionBD.getBd().getExData6())) {
            BundleUtils.goSubscriptionDetailActivity(this.context, calendarScheduleExtensionBD.getBd(), 2);
        } else if ("TeamCalendar".equals(calendarScheduleExtensionBD.getBd().getExData6())) {
            BundleUtils.goTeamDetailActivity(this.context, calendarScheduleExtensionBD.getBd(), 2);
        } else {
            // Unlike the two branches above, the general detail screen receives the whole
            // extension object rather than only its inner bd.
            BundleUtils.goDetailActivity(this.context, calendarScheduleExtensionBD, 2);
        }
    }
}
