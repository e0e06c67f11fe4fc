/*
 * Contract for submitting a team calendar schedule request.
 */
package com.huawei.welink.calendar.presenter.team;

import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule;

public interface TeamCalendarScheduleApi {

    void submitSchedule(RequestTeamCalendarSchedule calendar);
}
