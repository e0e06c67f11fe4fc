package com.huawei.welink.calendar.data.cloud;

import java.io.Serializable;
import java.util.List;

/**
 * 修改成员权限请求中的一项
 */
public class RequestTeamCalendarUpdatePurview implements Serializable {
    public String identifier;
    public int access;
}
