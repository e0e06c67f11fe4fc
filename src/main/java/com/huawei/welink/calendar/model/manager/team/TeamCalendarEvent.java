/*
 * Holds one team calendar result: an int type code, set to 0 by the constructor unless
 * RedirectProxy takes the call, and a ResponseTeamCalendarDataBean in the public data field.
 */
package com.huawei.welink.calendar.model.manager.team;

import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * 团队日历Event
 *
 */
public class TeamCalendarEvent {
    public TeamCalendarEvent() {
        if (RedirectProxy.redirect("TeamCalendarEvent()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamCalendarEvent$PatchRedirect).isSupport) {
            return;
        }
        type = 0;
    }

    public int type;

    public ResponseTeamCalendarDataBean data;
}
