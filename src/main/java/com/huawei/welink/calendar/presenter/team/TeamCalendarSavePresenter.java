/*
 * Contract for saving or deleting a team calendar and for paging through its members by keyword.
 */
package com.huawei.welink.calendar.presenter.team;

import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate;

public interface TeamCalendarSavePresenter {

    void deleteTeamCalendar(String calendarId);

    void queryMembers(String calendarId, String keyword, int pageNum, int pageSize);

    void saveTeamCalendar(int isCreate, RequestTeamCalendarCreate team);
}
