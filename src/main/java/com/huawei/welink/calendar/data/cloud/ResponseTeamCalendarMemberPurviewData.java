package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 团队日历成员列表
 */
public class ResponseTeamCalendarMemberPurviewData implements Serializable {
    public List<ResponseTeamCalendarMemberPurviewSubscribers> subscribers;
}
