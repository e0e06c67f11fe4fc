/*
 * Callback for loading and updating team calendar member purview: success and failure of the load,
 * a refresh-complete signal, and the response after an update.
 */
package com.huawei.welink.calendar.ui.team;

import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;
import com.huawei.welink.calendar.data.cloud.ResponseUpdateTeamCalendarMemberPurviewData;

public interface TeamMemberPurviewListener {

    void onMemberPurviewSuccess(ResponseTeamCalendarMemberPurview data);

    void onLoadFailed();

    void onRefreshComplete();

    void onMemberPurviewUpdated(ResponseUpdateTeamCalendarMemberPurviewData data);

}
