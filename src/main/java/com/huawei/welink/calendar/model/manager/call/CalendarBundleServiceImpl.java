package com.huawei.welink.calendar.model.manager.call;

import com.huawei.hwmail.database.MailDatabase;
import com.huawei.hwmail.eas.db.Events;
import com.huawei.welink.calendar.model.manager.cloud.CloudServerDAOImpl;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.module.injection.core.ModuleInjector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 日历模块导出给其他模块的方法(method://welink.calendar/...)：日程以 JSON 返回，时间为毫秒
 */
public class CalendarBundleServiceImpl {
    private static final long DAY_MS = 86400000L;

    public static String initCalendarModule() {
        ModuleInjector.getInstance().inject("welink.calendar");
        return "0";
    }

    /**
     * @param date yyyy-MM-dd 或 yyyyMMdd
     * @return "1" 周末，"0" 工作日
     */
    public static String queryweekend(String date) throws ParseException {
        int day = dayOf(date).get(Calendar.DAY_OF_WEEK);
        return day == Calendar.SATURDAY || day == Calendar.SUNDAY ? "1" : "0";
    }

    /**
     * @return "1" 休息日，"0" 工作日
     */
    public static String queryweekdaystatus(String employeeNumber, String date) throws ParseException {
        return queryweekend(date);
    }

    /**
     * @return 某人某天是否休假："0" 否(无假期数据时按工作日)，"1" 周末
     */
    public static String getPersonHolidayStatus(String employeeNumber, Long todayMS) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(todayMS == null ? System.currentTimeMillis() : todayMS);
        int weekDay = day.get(Calendar.DAY_OF_WEEK);
        return weekDay == Calendar.SATURDAY || weekDay == Calendar.SUNDAY ? "1" : "0";
    }

    /**
     * 时间段内的日程；不给时间时为今天
     */
    public static String queryMeetingSchedules(String bundleName, String searchBeginTimeMS, String searchEndTimeMS) throws JSONException {
        long begin = searchBeginTimeMS == null ? dayStart(Calendar.getInstance()) : Long.parseLong(searchBeginTimeMS);
        long end = searchEndTimeMS == null ? begin + DAY_MS : Long.parseLong(searchEndTimeMS);
        return toJson(MailDatabase.getInstance().queryEvents(begin / 1000, end / 1000));
    }

    public static String queryDateMeetingSchedules(String bundleName, String date) throws ParseException, JSONException {
        long begin = dayStart(dayOf(date));
        return toJson(MailDatabase.getInstance().queryEvents(begin / 1000, (begin + DAY_MS) / 1000));
    }

    /**
     * 日程中出现过的参会人(组织者)，按地址或姓名包含关键字
     */
    public static String queryMeetingAttendees(String searchKey, String type) throws JSONException {
        JSONArray result = new JSONArray();
        String key = searchKey == null ? "" : searchKey.toLowerCase(Locale.ROOT);
        List<String> seen = new java.util.ArrayList<>();
        for (Events event : MailDatabase.getInstance().queryEvents(0, Long.MAX_VALUE / 1000)) {
            String email = event.getEmail();
            String name = event.getName() == null ? "" : event.getName();
            if (email != null && !seen.contains(email) && (email.toLowerCase(Locale.ROOT).contains(key) || name.toLowerCase(Locale.ROOT).contains(key))) {
                seen.add(email);
                result.put(new JSONObject().put("email", email).put("name", name));
            }
        }
        return result.toString();
    }

    /**
     * @param scheduleContent {"subject","location","content","startTime","endTime"}
     * @return 新日程的ID；失败为 null
     */
    public static String createSchedule(String scheduleContent) throws JSONException {
        JSONObject json = new JSONObject(scheduleContent);
        Events event = new Events();
        event.setSubject(json.optString("subject"));
        event.setLocation(json.optString("location"));
        event.setBody(json.optString("content"));
        event.setDtStart(json.getLong("startTime") / 1000);
        event.setDtEnd(json.getLong("endTime") / 1000);
        return CalendarEventCache.getInstance().saveEvent(event) ? event.getClientUid() : null;
    }

    public static Boolean deleteSchedule(String scheduleID) {
        return CalendarEventCache.getInstance().deleteEvent(scheduleID);
    }

    /**
     * 接受或拒绝会议邀请
     *
     * @param operateType accept / refuse
     * @return 服务端应答码
     */
    public static Integer operateSchedule(String bundleName, String uuid, String recurrenceId, String operateType) {
        return new CloudServerDAOImpl().calendarCycleAcceptOrRefuse(uuid, recurrenceId, operateType).execute().getCode();
    }

    /**
     * @return 今天的日程(日历卡片)
     */
    public static String queryCardCalendar() throws JSONException {
        return queryMeetingSchedules("card", null, null);
    }

    /**
     * 入会：打开该会议日程的详情
     */
    public static void joinMeeting(String bundleName, String uuid, String recurrenceId) throws Exception {
        com.huawei.it.w3m.appmanager.router.AppRouter.getInstance().openUri("ui://welink.calendar/detailCalendarEvent?uid=" + uuid);
    }

    private static Calendar dayOf(String date) throws ParseException {
        Calendar day = Calendar.getInstance();
        day.setTime(new SimpleDateFormat(date.contains("-") ? "yyyy-MM-dd" : "yyyyMMdd", Locale.ROOT).parse(date));
        return day;
    }

    private static long dayStart(Calendar day) {
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private static String toJson(List<Events> events) throws JSONException {
        JSONArray array = new JSONArray();
        for (Events event : events) {
            array.put(new JSONObject().put("uid", event.getClientUid()).put("subject", event.getSubject())
                    .put("location", event.getLocation()).put("organizer", event.getEmail())
                    .put("startTime", event.getDtStart() * 1000).put("endTime", event.getDtEnd() * 1000));
        }
        return array.toString();
    }
}
