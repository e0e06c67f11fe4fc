package com.huawei.welink.calendar.model.manager.cloud;

import com.huawei.it.w3m.core.http.HttpCall;

import java.io.InputStream;
import java.util.List;

/**
 * 云日历服务(CalDAV、共享、会议)的请求
 */
public interface CloudServerDao {
    HttpCall editConferenceCalendar(String conferenceId, String body);
    HttpCall createConferenceCalendar(String body);
    HttpCall deleteConferenceCalendar(String confId);
    HttpCall calendarCycleAcceptOrRefuse(String uid, String recurrenceId, String reply);
    HttpCall editSharerCalendar(String shareId, String shareName, String body);
    HttpCall<InputStream> getCalendarListByIcsFileName(List<String> list);
    HttpCall<String> getCalendarBodyList(String bodys);
    HttpCall<String> getCalendarListByTimeNew(String start, String end);
    HttpCall deleteCalendar(String icsFileName);
    HttpCall getCalendarByUuid(String uuId);
    HttpCall createCalendar(String icsFile, String body);
    HttpCall shareCalendar(String peopleId, String icsFileName, String body);
    HttpCall receiveSharedCalendar(String uid, String shareId);
    HttpCall receiverViewDetail(String peopleId, String uid);
    HttpCall forwardCalendar(String body);
    HttpCall queryConferenceLimitTime(String tenantId);
    HttpCall queryConference(String confId, String body);
}
