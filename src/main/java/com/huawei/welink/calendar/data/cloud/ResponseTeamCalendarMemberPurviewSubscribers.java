package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 团队日历成员：账号与权限(access)
 */
public class ResponseTeamCalendarMemberPurviewSubscribers implements Serializable {
    public String identifier;
    public int access;
}
