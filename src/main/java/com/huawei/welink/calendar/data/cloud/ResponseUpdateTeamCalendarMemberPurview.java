package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 修改成员权限应答
 */
public class ResponseUpdateTeamCalendarMemberPurview implements Serializable {
    public int code;
    public ResponseUpdateTeamCalendarMemberPurviewData data;
}
