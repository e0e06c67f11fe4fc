/*
 * Contract for the team calendar home screen: looking up a user's privileges in a team, and paging
 * through team schedules.
 */
package com.huawei.welink.calendar.presenter.team;

/**
 * 团队日历主页面Presenter
 */

public interface TeamCalendarHomePresenter {
    /**
     * 查询用户的权限信息
     *
     * @param userId user id
     */
    void queryPrivileges(String userId, String teamId);

    void queryTeamCalendarSchedule(String id, Integer pageSize, Integer pageIndex, String keyword, Long startTime, Long endTime);
}
