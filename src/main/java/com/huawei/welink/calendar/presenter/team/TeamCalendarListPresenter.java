/*
 * Contract for requesting one page of team calendars.
 */
package com.huawei.welink.calendar.presenter.team;

public interface TeamCalendarListPresenter {

    void queryTeamCalendarList(int pageNum, int pageSize, String calendarId);
}
