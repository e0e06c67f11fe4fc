/*
 * Callback delivering team calendar member purview data, plus deletion success and an error signal
 * without details.
 */
package com.huawei.welink.calendar.ui.team;

import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurviewData;

public interface TeamMemberDataListener {

    void onMemberPurviewDataLoaded(ResponseTeamCalendarMemberPurviewData memberPurviewData);

    void onDeleteSuccess();

    void onError();

}
