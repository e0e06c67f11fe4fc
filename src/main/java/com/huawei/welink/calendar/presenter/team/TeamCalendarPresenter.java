/*
 * Contract for loading a single team calendar by id.
 */
package com.huawei.welink.calendar.presenter.team;

public interface TeamCalendarPresenter {

    void queryTeamCalendar(String calendarId);
}
