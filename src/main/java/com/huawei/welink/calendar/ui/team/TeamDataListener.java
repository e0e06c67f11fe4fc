/*
 * Callback for team calendar data: delivers loaded data and member purview, reports deletion
 * success and errors, and asks the listener to hide its loading indicator.
 */
package com.huawei.welink.calendar.ui.team;

import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarDataBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;

public interface TeamDataListener {

    void onTeamDataLoaded(ResponseTeamCalendarDataBean teamDataBean);

    void hideLoading();

    void onDeleteSuccess();

    void onMemberPurviewLoaded(ResponseTeamCalendarMemberPurview purview);

    void onError();
}
