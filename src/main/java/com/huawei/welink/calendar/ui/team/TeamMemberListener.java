/*
 * Callback for team member views: separate methods deliver member purview data, a schedule list
 * and the member purview response, while onEmpty takes no argument. No error callback is declared.
 */
package com.huawei.welink.calendar.ui.team;

import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewData;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleList;

public interface TeamMemberListener {

    void onMemberPurviewDataLoaded(ResponseTeamCalendarMemberPurviewData memberPurviewData);

    void onScheduleListLoaded(ResponseTeamCalendarScheduleList scheduleListData);

    void onMemberPurviewReceived(ResponseTeamCalendarMemberPurview purviewData);

    void onEmpty();

}
