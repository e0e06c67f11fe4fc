package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 修改后的成员权限
 */
public class ResponseUpdateTeamCalendarMemberPurviewData implements Serializable {
    public List<RequestTeamCalendarUpdatePurview> subscribers;
}
