/*
 * Contract for querying a team calendar's members page by page with a keyword and for updating one
 * member's privileges.
 */
package com.huawei.welink.calendar.presenter.team;

import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarUpdatePurview;

public interface MemberPrivilegesPresenter {

    void queryMemberPrivileges(String type, String keyword, int pageNum, int pageSize);

    void updateMemberPrivileges(String calendarId, RequestTeamCalendarUpdatePurview member);

}
