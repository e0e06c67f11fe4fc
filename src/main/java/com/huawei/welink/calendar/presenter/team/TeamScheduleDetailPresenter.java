package com.huawei.welink.calendar.presenter.team;

/**
 * 团队日程详情Presenter
 */

public interface TeamScheduleDetailPresenter {
    /**
     * 查询用户的权限信息
     *
     * @param userId user id
     */
    void queryPrivileges(String userId, String teamId);
    /**
     * Starts deleting a schedule; the outcome arrives asynchronously.
     */
    void deleteSchedule(String userId, String teamId);
}
