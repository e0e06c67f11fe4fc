package com.huawei.welink.calendar.presenter.team;

import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarUpdatePurview;

/**
 * Queries and updates the member privileges of a team calendar.
 */
public interface MemberPrivilegesPresenter {

    void queryMemberPrivileges2(String type, String keyword, int pageNum, int pageSize);

    void updateMemberPrivileges2(String calendarId, RequestTeamCalendarUpdatePurview member);

}
