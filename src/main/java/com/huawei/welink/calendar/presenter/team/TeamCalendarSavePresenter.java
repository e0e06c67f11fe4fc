package com.huawei.welink.calendar.presenter.team;

import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate;

/**
 * Creates, edits or deletes a team calendar and lists its members.
 */
public interface TeamCalendarSavePresenter {

    void deleteTeamCalendar5(String calendarId);

    void queryMembers2(String calendarId, String keyword, int pageNum, int pageSize);

    void saveTeamCalendar2(int isCreate, RequestTeamCalendarCreate team);
}
