/*
 * Holds one team schedule result: an int type code, set to 0 by the constructor unless
 * RedirectProxy takes the call, and a ResponseTeamCalendarScheduleData in the public data field.
 */
package com.huawei.welink.calendar.model.manager.team;

import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleData;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

/**
 * Schedule Event
 *
 */
public class TeamScheduleEvent {
    public TeamScheduleEvent() {
        if (RedirectProxy.redirect("TeamScheduleEvent()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamScheduleEvent$PatchRedirect).isSupport) {
            return;
        }

        this.type = 0;
    }

    public int type;
    public ResponseTeamCalendarScheduleData data;
}
