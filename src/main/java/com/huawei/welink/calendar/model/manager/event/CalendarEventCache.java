package com.huawei.welink.calendar.model.manager.event;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Xml;

import com.huawei.hwmail.cloud.CalendarSourceTypeEnum;
import com.huawei.hwmail.database.MailDatabase;
import com.huawei.hwmail.eas.db.Events;
import com.huawei.hwmail.eas.db.EventsDao;
import com.huawei.hwmail.eventbus.CalendarRefreshEvent;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.calendar.account.CalendarConfig;
import com.huawei.welink.calendar.model.manager.cloud.CloudServerDAOImpl;
import com.huawei.welink.calendar.model.manager.cloud.CloudServerDao;
import com.huawei.welink.calendar.model.manager.team.TeamTaskSingleManage;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.calendar.util.preferences.CalendarPreferences;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 日程缓存：按天读取本地数据库；与云日历(CalDAV)同步
 */
public class CalendarEventCache {
    private static final String TAG = "CalendarEventCache";

    private static final CalendarEventCache INSTANCE = new CalendarEventCache();

    private static final long DAY_SECONDS = 86400L;

    /**
     * 同步全部日程(前后一年)
     */
    private static final int SYNC_WHOLE = 16;

    private final Map<Long, List<Events>> days = new ConcurrentHashMap<>();

    private final CloudServerDao dao = new CloudServerDAOImpl();

    /**
     * 停止同步的次数：同步开始后有停止，则放弃这次同步
     */
    private volatile int stops;

    private CalendarEventCache() {
        EventBus.getDefault().register(this);
    }

    public static CalendarEventCache getInstance() {
        return INSTANCE;
    }

    /**
     * 日程在别处改变后(如团队日历的同步)丢弃缓存；在发出事件的线程上，先于各界面的刷新
     */
    @Subscribe
    public void onEvent(CalendarRefreshEvent event) {
        days.clear();
    }

    /**
     * 某天的日程
     *
     * @param dayStartSeconds 当天零点(秒)
     * @return 与当天相交的日程
     */
    public List<Events> getDayEvents(long dayStartSeconds) {
        return days.computeIfAbsent(dayStartSeconds,
                day -> MailDatabase.getInstance().queryEvents(day, day + DAY_SECONDS));
    }

    /**
     * 日程被删除或改变后丢弃缓存
     *
     * @param clientUid 日程ID
     */
    public void remove(String clientUid) {
        days.clear();
    }

    /**
     * 在后台与云日历同步，并更新团队日历的日程
     *
     * @param force 是否立即同步
     * @param type 16 全部日程，15 今天起的日程
     */
    public void sync(boolean force, int type) {
        CalendarConfig.runInBackground(() -> syncNow(type));
        TeamTaskSingleManage.getInstance().postUpdateTeamData();
    }

    public void requestSync(boolean force, int type) {
        sync(force, type);
    }

    public void stopSync() {
        stops++;
    }

    /**
     * 推送通知日程变化：在推送的线程上重新同步今天起的日程，返回时本地日程已更新
     */
    public void handlePush(String type, List ids, List clientUids) {
        syncNow(15);
    }

    /**
     * 同步：列出时间段内的日程文件，取回其 iCalendar 内容，替换本地的云日程；
     * 与保存、删除依次进行，同步中途保存的日程不会被同步前的列表冲掉
     *
     * @param type 16 全部日程，15 今天起的日程
     * @return 同步到的日程数；失败为 -1
     */
    public synchronized int syncNow(int type) {
        int stopsBefore = stops;
        long now = System.currentTimeMillis();
        long start = type == SYNC_WHOLE ? now - 366 * DAY_SECONDS * 1000 : now - (now % (DAY_SECONDS * 1000));
        long end = now + 366 * DAY_SECONDS * 1000;
        try {
            HttpResponse<String> list = dao.getCalendarListByTimeNew(utc(start), utc(end)).execute();
            if (list.getCode() != 200 || stops != stopsBefore) {
                CalendarLogger.warn(TAG, "sync list failed: " + list.getCode());
                return -1;
            }
            JSONArray items = new JSONObject(list.getBody()).optJSONArray("data");
            List<String> names = new ArrayList<>();
            for (int i = 0; items != null && i < items.length(); i++) {
                names.add(items.getJSONObject(i).getString("icsFileName"));
            }
            List<Events> events = new ArrayList<>();
            if (!names.isEmpty()) {
                HttpResponse<InputStream> report = dao.getCalendarListByIcsFileName(names).execute();
                if (report.getCode() / 100 != 2 || stops != stopsBefore) {
                    CalendarLogger.warn(TAG, "sync report failed: " + report.getCode());
                    return -1;
                }
                for (String ics : readCalendarData(report.getBody())) {
                    events.addAll(parseEvents(ics));
                }
            }
            String source = CalendarSourceTypeEnum.WELINK_CALENDAR.getValue();
            MailDatabase.getInstance().execUpdateDelete("delete from EVENTS where EX_DATA4 = ? and DT_END > ? and DT_START < ?",
                    new String[]{source, String.valueOf(start / 1000), String.valueOf(end / 1000)});
            MailDatabase.getInstance().saveEvents(events);
            days.clear();
            CalendarPreferences.setLastSyncDate(new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()));
            EventBus.getDefault().post(new CalendarRefreshEvent());
            CalendarLogger.info(TAG, "sync type=" + type + " events=" + events.size());
            return events.size();
        } catch (Exception e) {
            CalendarLogger.error(TAG, e);
            return -1;
        }
    }

    /**
     * 本地保存的日程
     *
     * @param clientUid 日程ID
     * @return 日程；没有为 null
     */
    public Events getEvent(String clientUid) {
        try (Cursor cursor = MailDatabase.getInstance().rawQuery("select * from EVENTS where CLIENT_UID = ?", new String[]{clientUid})) {
            return cursor.moveToFirst() ? EventsDao.readEntity(cursor) : null;
        }
    }

    /**
     * 新建或修改日程：写入云日历，成功后更新本地
     *
     * @param event 日程；没有ID的新建
     * @return 是否成功
     */
    public synchronized boolean saveEvent(Events event) {
        if (event.getClientUid() == null || event.getClientUid().isEmpty()) {
            event.setClientUid(UUID.randomUUID().toString());
        }
        String account = AccountUtil.getAccount();
        event.setAccountName(account);
        event.setAccountEmail(account);
        if (event.getEmail() == null || event.getEmail().isEmpty()) {
            event.setEmail(account);
            event.setIsOrganizer(true);
        }
        event.setTimezone(TimeZone.getDefault().getID());
        event.setExData4(CalendarSourceTypeEnum.WELINK_CALENDAR.getValue());
        HttpResponse response = dao.createCalendar(event.getClientUid() + ".ics", toIcs(event)).execute();
        if (response.getCode() / 100 != 2) {
            CalendarLogger.warn(TAG, "save event failed: " + response.getCode());
            return false;
        }
        MailDatabase.getInstance().execUpdateDelete("delete from EVENTS where CLIENT_UID = ?", new String[]{event.getClientUid()});
        MailDatabase.getInstance().saveEvents(Collections.singletonList(event));
        days.clear();
        EventBus.getDefault().post(new CalendarRefreshEvent());
        return true;
    }

    /**
     * 删除日程：从云日历删除，成功后删除本地
     *
     * @param clientUid 日程ID
     * @return 是否成功
     */
    public synchronized boolean deleteEvent(String clientUid) {
        int code = dao.deleteCalendar(clientUid + ".ics").execute().getCode();
        if (code / 100 != 2 && code != 404) {
            CalendarLogger.warn(TAG, "delete event failed: " + code);
            return false;
        }
        MailDatabase.getInstance().execUpdateDelete("delete from EVENTS where CLIENT_UID = ?", new String[]{clientUid});
        days.clear();
        EventBus.getDefault().post(new CalendarRefreshEvent());
        return true;
    }

    static String toIcs(Events event) {
        return "BEGIN:VCALENDAR\r\nVERSION:2.0\r\nBEGIN:VEVENT\r\nUID:" + event.getClientUid() + "\r\nSUMMARY:" + escape(event.getSubject())
                + "\r\nLOCATION:" + escape(event.getLocation()) + "\r\nDESCRIPTION:" + escape(event.getBody())
                + "\r\nDTSTART:" + utc(event.getDtStart() * 1000) + "\r\nDTEND:" + utc(event.getDtEnd() * 1000)
                + "\r\nORGANIZER:mailto:" + event.getEmail() + "\r\nEND:VEVENT\r\nEND:VCALENDAR\r\n";
    }

    private static String escape(String value) {
        return value == null ? "" : value.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,").replace("\n", "\\n");
    }

    /**
     * 把今天起同步范围内的日程写入手机日历(WeLink 账号下的日历)
     *
     * @param force 是否立即导出
     * @param type 15 今天起的日程
     */
    public void exportToSystemCalendar(boolean force, int type) {
        if (!CalendarPreferences.isSyncToPhoneCalendar()) {
            return;
        }
        CalendarConfig.runInBackground(() -> {
            try {
                long calendarId = systemCalendarId();
                long now = System.currentTimeMillis() / 1000;
                ContentResolver resolver = CalendarConfig.getApplicationContext().getContentResolver();
                resolver.delete(asSyncAdapter(CalendarContract.Events.CONTENT_URI), CalendarContract.Events.CALENDAR_ID + " = ?",
                        new String[]{String.valueOf(calendarId)});
                for (Events event : MailDatabase.getInstance().queryEvents(now - now % DAY_SECONDS, now + 31 * DAY_SECONDS)) {
                    ContentValues values = new ContentValues();
                    values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
                    values.put(CalendarContract.Events.TITLE, event.getSubject());
                    values.put(CalendarContract.Events.EVENT_LOCATION, event.getLocation());
                    values.put(CalendarContract.Events.DTSTART, event.getDtStart() * 1000);
                    values.put(CalendarContract.Events.DTEND, event.getDtEnd() * 1000);
                    values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
                    resolver.insert(asSyncAdapter(CalendarContract.Events.CONTENT_URI), values);
                }
            } catch (RuntimeException e) {
                CalendarLogger.error(TAG, e);
            }
        });
    }

    /**
     * 删除手机日历中的 WeLink 账号(及其日程)
     */
    public void removeSystemCalendarAccount() {
        try {
            CalendarConfig.getApplicationContext().getContentResolver().delete(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI),
                    CalendarContract.Calendars.ACCOUNT_NAME + " = ?", new String[]{SYSTEM_ACCOUNT});
        } catch (RuntimeException e) {
            CalendarLogger.error(TAG, e);
        }
    }

    private static final String SYSTEM_ACCOUNT = "WeLink";

    private static Uri asSyncAdapter(Uri uri) {
        return uri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, SYSTEM_ACCOUNT)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL).build();
    }

    /**
     * 手机日历中 WeLink 账号的日历，没有则创建
     */
    private static long systemCalendarId() {
        ContentResolver resolver = CalendarConfig.getApplicationContext().getContentResolver();
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI, new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + " = ?", new String[]{SYSTEM_ACCOUNT}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, SYSTEM_ACCOUNT);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.NAME, SYSTEM_ACCOUNT);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, SYSTEM_ACCOUNT);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, SYSTEM_ACCOUNT);
        Uri uri = resolver.insert(asSyncAdapter(CalendarContract.Calendars.CONTENT_URI), values);
        return uri == null ? -1L : ContentUris.parseId(uri);
    }

    /**
     * 取出 CalDAV multistatus 应答中每个 calendar-data
     */
    private static List<String> readCalendarData(InputStream in) throws Exception {
        List<String> list = new ArrayList<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(in, "UTF-8");
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG && "calendar-data".equals(parser.getName())) {
                list.add(parser.nextText());
            }
        }
        return list;
    }

    /**
     * @param ics iCalendar 文本
     * @return 其中的日程；无法解析时为空
     */
    public static List<Events> parseIcs(String ics) {
        try {
            return parseEvents(ics);
        } catch (ParseException e) {
            CalendarLogger.error(TAG, e);
            return new ArrayList<>();
        }
    }

    /**
     * 读取 iCalendar 文本中的 VEVENT
     */
    static List<Events> parseEvents(String ics) throws ParseException {
        List<Events> list = new ArrayList<>();
        Events event = null;
        String account = AccountUtil.getAccount();
        for (String line : ics.replace("\r\n ", "").replace("\n ", "").split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String name = line.substring(0, colon);
            String params = "";
            int semicolon = name.indexOf(';');
            if (semicolon >= 0) {
                params = name.substring(semicolon + 1);
                name = name.substring(0, semicolon);
            }
            String value = line.substring(colon + 1);
            if ("BEGIN".equals(name) && "VEVENT".equals(value)) {
                event = new Events();
                event.setAccountName(account);
                event.setAccountEmail(account);
                event.setTimezone(TimeZone.getDefault().getID());
                event.setExData4(CalendarSourceTypeEnum.WELINK_CALENDAR.getValue());
            } else if (event == null) {
                continue;
            } else if ("END".equals(name) && "VEVENT".equals(value)) {
                list.add(event);
                event = null;
            } else if ("UID".equals(name)) {
                event.setClientUid(value);
            } else if ("SUMMARY".equals(name)) {
                event.setSubject(unescape(value));
            } else if ("LOCATION".equals(name)) {
                event.setLocation(unescape(value));
            } else if ("DESCRIPTION".equals(name)) {
                event.setBody(unescape(value));
            } else if ("ORGANIZER".equals(name)) {
                event.setEmail(value.replaceFirst("(?i)^mailto:", ""));
                event.setIsOrganizer(event.getEmail().equalsIgnoreCase(account));
            } else if ("DTSTART".equals(name)) {
                event.setDtStart(parseTime(value, params));
            } else if ("DTEND".equals(name)) {
                event.setDtEnd(parseTime(value, params));
            }
        }
        return list;
    }

    /**
     * iCalendar 时间转为秒：UTC(Z 结尾)、TZID 指定时区、或整天日期
     */
    private static long parseTime(String value, String params) throws ParseException {
        String pattern = value.length() == 8 ? "yyyyMMdd" : "yyyyMMdd'T'HHmmss";
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
        TimeZone zone = TimeZone.getDefault();
        if (value.endsWith("Z")) {
            zone = TimeZone.getTimeZone("UTC");
            value = value.substring(0, value.length() - 1);
        } else if (params.startsWith("TZID=")) {
            zone = TimeZone.getTimeZone(params.substring(5));
        }
        format.setTimeZone(zone);
        return format.parse(value).getTime() / 1000;
    }

    private static String unescape(String value) {
        StringBuilder builder = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            char next = i + 1 < value.length() ? value.charAt(i + 1) : 0;
            if (c == '\\' && (next == 'n' || next == 'N')) {
                builder.append('\n');
                i++;
            } else if (c == '\\' && (next == ',' || next == ';' || next == '\\')) {
                builder.append(next);
                i++;
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    private static String utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
