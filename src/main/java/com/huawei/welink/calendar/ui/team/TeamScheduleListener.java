/*
 * Callback for a team schedule view: delivers loaded schedule data, reports errors and deletion
 * success, and shows or hides loading.
 */
package com.huawei.welink.calendar.ui.team;

import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleData;

public interface TeamScheduleListener {

    void onScheduleLoaded(ResponseTeamCalendarScheduleData data);

    void onError();

    void onDeleteSuccess();

    void hideLoading();

    void showLoading();

}
