/*
 * Callback with a single method, handed the server response once a team calendar is added.
 */
package com.huawei.welink.calendar.ui.team;

import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendar;

public interface AddTeamCalendarListener {

    void onAddTeamCalendarSuccess(ResponseAddTeamCalendar responseAddTeamCalendar);

}
