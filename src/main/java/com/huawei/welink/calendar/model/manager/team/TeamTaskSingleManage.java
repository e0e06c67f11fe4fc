/*
 * Synchronizes team-calendar events from a server into the local events table on a background
 * task. postUpdateTeamData on the singleton cancels any running sync and starts a fresh
 * QueryTeamCalendarScheduleAsyncTask. That task pages through the team calendar list, builds one
 * batch request from their ids, pages through the schedule results, then replaces every local row
 * marked "TeamCalendar" with events built by createEventBean. The stored team calendar tag is
 * saved and a CalendarRefreshEvent posted only after that replacement, or when the list comes back
 * empty. Each method first asks RedirectProxy whether a substitute handles the call and returns
 * its result when isSupport is set.
 */
package com.huawei.welink.calendar.model.manager.team;

import android.database.Cursor;

import com.huawei.hwmail.cloud.CalendarSourceTypeEnum;
import com.huawei.hwmail.cloud.CloudEventManager;
import com.huawei.hwmail.database.MailDatabase;
import com.huawei.hwmail.eas.bean.EventBean;
import com.huawei.hwmail.eas.db.Events;
import com.huawei.hwmail.eas.db.EventsDao;
import com.huawei.hwmail.eventbus.CalendarRefreshEvent;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendar;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendarData;
import com.huawei.welink.calendar.data.cloud.ResponseBatchTeamCalendar;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleData;
import com.huawei.welink.calendar.data.constants.MyWorkingAsyncTask;
import com.huawei.welink.calendar.model.manager.cloud.CloudCalendarManager;
import com.huawei.welink.calendar.model.manager.event.EventManager;
import com.huawei.welink.calendar.util.CursorUtil;
import com.huawei.welink.calendar.util.LogUtil;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;
import com.huawei.welink.hotfix.common.annotation.CallSuper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类: 团体日历单例管理器
 */
public class TeamTaskSingleManage {

    /**
     * 静态内部类: 查询团体日历日程数据异步任务
     */
    public static class QueryTeamCalendarScheduleAsyncTask extends MyWorkingAsyncTask {
        /**
         * Accumulates schedule items across every page fetched by obtainTeamSchedule; its size is
         * compared with the server's total_count to decide when paging stops.
         */
        private List<ResponseTeamCalendarScheduleData> scheduleList;
        /**
         * Offset of the next schedule page; it grows by eventPageSize per page and is reset to 0
         * when paging ends, whether it succeeded or failed.
         */
        private int eventOffset;
        private int eventPageSize;
        private int teamOffset;
        private int teamPageSize;
        /**
         * Tag returned with the team list; each page overwrites it, so the last page's value is
         * the one saved through setTeamCalendarTag.
         */
        private String tag;
        /**
         * Team calendars gathered across pages; their ids become the "cid" entries of the batch
         * schedule request.
         */
        private List<ResponseAddTeamCalendarData> teamCategoryList;
        /**
         * Set when any team list page fails; the sync then stops before touching local events or
         * the saved tag.
         */
        private boolean teamDataFailed;
        private boolean eventDataFailed;

        QueryTeamCalendarScheduleAsyncTask() {
            if (RedirectProxy.redirect("TeamTaskSingleManage$QueryTeamCalendarScheduleAsyncTask()", new Object[0], this,
                    RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$QueryTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            // Team list pages hold 20 and schedule pages 100, both starting at offset 0; a new
            // task starts with empty lists, which the size-versus-total_count checks rely on.
            eventOffset = 0;
            eventPageSize = 100;
            teamOffset = 0;
            teamPageSize = 20;
            teamDataFailed = false;
            eventDataFailed = false;
            scheduleList = new ArrayList<>();
            teamCategoryList = new ArrayList<>();
        }

        /**
         * 执行异步任务，开始查询团体日历日程数据。
         */
        public void start() {
            if (RedirectProxy.redirect("execute()", new Object[0], this,
                    RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$QueryTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            // Runs doInBackground on a thread pool with no arguments.
            this.executeOnThreadPool(new Void[0]);
        }

        /**
         * 查询团体日历日程数据。
         */
        @Override
        protected Object doInBackground(Object[] objects) {
            RedirectProxy.Result result = RedirectProxy.redirect("doInBackground(java.lang.Object[])", new Object[]{objects}, this,
                    RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$QueryTeamCalendarScheduleAsyncTask$PatchRedirect);
            if (result.isSupport) {
                return result.result;
            }
            // Delegates to the typed worker; start passes an empty Void array, so the cast holds.
            return queryTeamCalendarInBackground((Void[]) objects);
        }

        protected Void queryTeamCalendarInBackground(Void... voids) {
            RedirectProxy.Result result = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voids}, this,
                    RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$QueryTeamCalendarScheduleAsyncTask$PatchRedirect);
            if (result.isSupport) {
                return (Void) result.result;
            }
            LogUtil.info("TeamTaskSingleManage", "QueryTeamCalendarScheduleAsyncTask doInBackground start");

            // 1.获取团体日历列表
            obtainTeamDataList();
            // A failed team list fetch ends the task with local data, tag and UI untouched.
            if (teamDataFailed) {
                return null;
            }

            LogUtil.info("TeamTaskSingleManage", "QueryTeamCalendarScheduleAsyncTask teamCalendarDataList " + teamCategoryList.size());

            // 2.若团体日历列表为空，直接删除本地的团体日历日程，结束线程
            if (teamCategoryList.isEmpty()) {
                // With no team calendars left, all locally stored team events are removed, the tag
                // saved and the UI refreshed, and the schedule request is skipped.
                deleteAllCloudTeamEvents();

                // 同步完日历后，同步本地日程与服务器日程TAG值
                CloudCalendarManager syncCalendarInfo = CloudCalendarManager.getInstance();
                syncCalendarInfo.setTeamCalendarTag(tag);

                // 通知日历界面刷新
                EventBus.getDefault().post(new CalendarRefreshEvent());
                return null;
            }

            // 构造批量查询的参数
            JSONObject ja = createJson();
            // createJson returns null only on a JSONException; the task then stops before deleting
            // anything.
            if (ja == null) {
                return null;
            }

            // 3.根据团体日历列表批量查询团体日历日程，若失败，直接结束线程，不重试
            obtainTeamSchedule(ja);
            // A partial schedule is discarded rather than applied, so local events are only
            // replaced from a complete download.
            if (eventDataFailed) {
                scheduleList.clear();
                return null;
            }

            // 4.团体日历日程数据更新到本地，先清空，再插入
            List<EventBean> eventBeans = new ArrayList<>();
            for (ResponseTeamCalendarScheduleData data : scheduleList) {
                // Null entries in the server list are skipped instead of being passed to
                // createEventBean.
                if (data == null) {
                    continue;
                }
                EventBean eventBean = createEventBean(data);
                eventBeans.add(eventBean);
            }

            // Deletion runs only after every page and conversion has succeeded, just before the
            // insert, so an earlier failure keeps the old events; rows are matched by the
            // "TeamCalendar" marker that createEventBean writes into ExData6.
            deleteAllCloudTeamEvents();
            if (eventBeans.size() > 0) {
                CloudEventManager.getInstance().insertEvents(eventBeans);
            }

            // 同步完日历后，同步本地日程与服务器日程TAG值
            CloudCalendarManager syncCalendarInfo = CloudCalendarManager.getInstance();
            // The tag is stored only after the local table reflects the server data it describes.
            syncCalendarInfo.setTeamCalendarTag(tag);

            // 通知日历界面刷新
            EventBus.getDefault().post(new CalendarRefreshEvent());

            return null;
        }

        private JSONObject createJson() {
            RedirectProxy.Result result = RedirectProxy.redirect("createJson()", new Object[0], this,
                    RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$QueryTeamCalendarScheduleAsyncTask$PatchRedirect);
            if (result.isSupport) {
                return (JSONObject) result.result;
            }
            // Builds {"factors":[{"cid":id,"tag":""},...]} with one entry per team calendar, in
            // list order; an empty tag is sent for every calendar.
            JSONObject teamCalendarInfoJson = new JSONObject();
            JSONArray array = new JSONArray();
            for (ResponseAddTeamCalendarData d : teamCategoryList) {
                JSONObject infoJson = new JSONObject();
                try {
                    infoJson.put("cid", d.id);
                    infoJson.put("tag", "");
                    array.put(infoJson);
                } catch (JSONException ee) {
                    LogUtil.logException("TeamTaskSingleManage", ee);
                    return null;
                }
            }
            try {
                teamCalendarInfoJson.put("factors", array);
            } catch (JSONException eee) {
                LogUtil.logException("TeamTaskSingleManage", eee);
                return null;
            }
            return teamCalendarInfoJson;
        }

        private void deleteAllCloudTeamEvents() {
            if (RedirectProxy.redirect("deleteAllCloudTeamEvents()", new Object[0], this,
                    RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$QueryTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            // Selects the client UID of each team event so each can be removed through
            // EventManager before the bulk delete of the rows themselves.
            String queryTeamEventsSql = String.format("select %s from %s where %s = '%s'",
                    EventsDao.Properties.CLIENT_UID.columnName, "EVENTS",
                    EventsDao.Properties.EX_DATA6.columnName, "TeamCalendar");

            Cursor teamEventsCursor = null;
            try {
                teamEventsCursor = MailDatabase.getInstance().rawQuery(queryTeamEventsSql, null);
                if (teamEventsCursor != null) {
                    // Each team event's client UID is handed to removeByClientUid one at a time,
                    // in cursor order.
                    while (teamEventsCursor.moveToNext()) {
                        String clientUid = CursorUtil.getString(teamEventsCursor, EventsDao.Properties.CLIENT_UID.columnName);
                        EventManager.getInstance().removeByClientUid(clientUid);
                    }
                }

                // The marker is passed as a bound argument here, whereas the select above embeds
                // it in the SQL text.
                String sql = String.format("delete from %s where %s = ?", "EVENTS", EventsDao.Properties.EX_DATA6.columnName);
                String[] args = new String[1];
                args[0] = "TeamCalendar";

                // count is the number of EVENTS rows deleted and is only logged.
                int count = MailDatabase.getInstance().execUpdateDelete(sql, args);
                LogUtil.info("TeamTaskSingleManage", "deleteAllCloudTeamSchedule size = " + count);
            } catch (Exception e) {
                // Errors are logged and swallowed, so the caller goes on to insert new events even
                // if deletion stopped part way.
                LogUtil.error("TeamTaskSingleManage", "deleteAllCloudTeamSchedule error = " + e.getMessage());
            } finally {
                if (teamEventsCursor != null) {
                    teamEventsCursor.close();
                }
            }
        }

        private void obtainTeamDataList() {
            if (RedirectProxy.redirect("obtainTeamDataList()", new Object[0], this,
                    RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$QueryTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            // The light app name is read once and passed with every page request.
            String lightAppName = CloudCalendarManager.getInstance().getLightAppName();
            while (true) {
                ResponseAddTeamCalendar response = null;
                try {
                    response = TeamBiz.getInstance()
                            .queryAddTeamCalendarList(teamOffset, teamPageSize, lightAppName);
                } catch (Exception e) {
                    LogUtil.logException("TeamTaskSingleManage", e);
                }
                // A null response, a caught exception (which leaves response null) or any code
                // other than 200 marks the fetch failed; calendars already collected stay in the
                // list, but the caller stops on teamDataFailed.
                if (response == null || response.code != 200) {
                    teamDataFailed = true;
                    teamOffset = 0;
                    return;
                }
                teamCategoryList.addAll(response.data.teamCategories);
                tag = response.data.tag;

                // Paging stops once the collected count reaches total_count. With a total of 45
                // and page size 20, the requests use offsets 0, 20 and 40; after the third page 45
                // >= 45 ends the loop, and the full list is cached locally.
                if (teamCategoryList.size() >= response.pagination.total_count) {
                    TeamCalendarCacheUtil.updateLocalTeamList(teamCategoryList);
                    teamOffset = 0;
                    return;
                }
                teamOffset += teamPageSize;
            }
        }

        private void obtainTeamSchedule(JSONObject params) {
            if (RedirectProxy.redirect("obtainTeamSchedule(org.json.JSONObject)", new Object[]{params}, this,
                    RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$QueryTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            // Same paging rule as the team list, with pages of 100: a total of 230 needs offsets
            // 0, 100 and 200.
            while (true) {
                try {
                    ResponseBatchTeamCalendar response = TeamBiz.getInstance()
                            .batchQueryTeamCalendarSchedule(eventOffset, eventPageSize, params);
                    if (response == null || response.code != 200) {
                        eventDataFailed = true;
                        eventOffset = 0;
                        return;
                    }
                    scheduleList.addAll(response.data.categoriesEvents);

                    if (scheduleList.size() >= response.pagination.total_count) {
                        eventOffset = 0;
                        return;
                    }
                    eventOffset += eventPageSize;
                } catch (Exception e) {
                    // Any exception, including one raised while reading response fields, is
                    // treated like a non-200 response.
                    eventDataFailed = true;
                    LogUtil.logException("TeamTaskSingleManage", e);
                    eventOffset = 0;
                    return;
                }
            }
        }

        @CallSuper
        public Object hotfixCallSuper__doInBackground(Object[] objects) {
            // Gives callers a path to the superclass doInBackground, bypassing the override above.
            return super.doInBackground(objects);
        }
    }

    private TeamTaskSingleManage() {
        if (RedirectProxy.redirect("TeamTaskSingleManage()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$PatchRedirect).isSupport) {
            return;
        }
    }

    /**
     * 静态变量: 单例模式。
     */
    private static TeamTaskSingleManage instance;

    /**
     * 静态方法: 创建单例实例的方法。使用双重检查锁定。
     *
     * @return 返回 TeamTaskSingleManage 的实例
     */
    public static TeamTaskSingleManage getInstance() {
        RedirectProxy.Result result = RedirectProxy.redirect("getInstance()", new Object[0], null,
                RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$PatchRedirect);
        if (result.isSupport) {
            return (TeamTaskSingleManage) result.result;
        }
        // Double-checked locking: the unsynchronized check avoids locking once the instance
        // exists, and the second check inside the lock keeps two threads from each creating one.
        if (instance == null) {
            synchronized (TeamTaskSingleManage.class) {
                if (instance == null) {
                    instance = new TeamTaskSingleManage();
                }
            }
        }
        return instance;
    }

    private void stopTask(MyWorkingAsyncTask task) {
        if (RedirectProxy.redirect("stopTask(com.huawei.welink.calendar.data.constants.MyWorkingAsyncTask)", new Object[]{task}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$PatchRedirect).isSupport) {
            return;
        }
        // Only a task reporting isRunning is cancelled; a finished or null task is ignored.
        if (task != null && task.isRunning()) {
            task.cancelTask();
        }
    }

    private QueryTeamCalendarScheduleAsyncTask syncTask;

    /**
     * 触发更新团体日历日程。
     */
    public void postUpdateTeamData() {
        if (RedirectProxy.redirect("postUpdateTeamData()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$PatchRedirect).isSupport) {
            return;
        }
        stopTask(syncTask);
        // A new task each time, since offsets, flags and accumulated lists belong to the instance,
        // and a reused task would carry over its state.
        syncTask = new QueryTeamCalendarScheduleAsyncTask();
        syncTask.start();
    }

    /**
     * 静态方法: 根据日历数据构造日程EventBean。
     *
     * @param data 日历日程数据
     * @return 返回日程的 EventBean
     */
    public static EventBean createEventBean(ResponseTeamCalendarScheduleData data) {
        RedirectProxy.Result result = RedirectProxy.redirect("createEventBean(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleData)", new Object[]{data}, null,
                RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$PatchRedirect);
        if (result.isSupport) {
            return (EventBean) result.result;
        }
        // 缺少秒时补全为 ":00"
        if (data.time_start.length() == 16) {
            // A 16-character value has the shape yyyy-MM-ddTHH:mm, so appending ":00" makes it 19
            // characters, matching parseTime's yyyy-MM-dd'T'HH:mm:ss pattern; values of other
            // lengths are passed through unchanged.
            data.time_start = data.time_start + ":00";
        }
        // 缺少秒时补全为 ":00"
        if (data.time_end.length() == 16) {
            data.time_end = data.time_end + ":00";
        }
        // Integer division truncates to whole seconds since the epoch, so 1,500,999 ms becomes
        // 1500.
        long startTime = parseTime(data.time_start).getTime() / 1000; // 毫秒转换为秒
        long endTime = parseTime(data.time_end).getTime() / 1000;     // 毫秒转换为秒

        EventBean eventBean = new EventBean();
        Events event = new Events();
        String account = AccountUtil.getAccount();
        event.setAccountName(account);
        event.setAccountEmail(account);
        event.setEmail(account);
        event.setName(account);
        event.setIsOrganizer(true);
        // The client UID joins category and item id, so category 7 and item 42 give "7_42"; this
        // is the value deleteAllCloudTeamEvents later passes to removeByClientUid.
        event.setClientUid(String.format("%s_%s", data.category_id, data.id));
        event.setTimezone(TimeZone.getDefault().getID());


        eventBean.setEvent(event);
        event.setSubject(data.title_cn);
        event.setLocation(data.location_cn);
        event.setBody(data.content_cn);
        event.setBodyType("2");
        event.setDtStart(startTime);
        event.setDtEnd(endTime);
        event.setExceptionStartTime("0");
        event.setExData4(CalendarSourceTypeEnum.SUBSCRIPTION_CALENDAR.getValue());
        // This marker is what deleteAllCloudTeamEvents matches on to find team events for
        // replacement.
        event.setExData6("TeamCalendar");
        event.setExData9(AccountUtil.getAccount());
        event.setReminder(data.reminder);
        return eventBean;
    }

    private static Date parseTime(String formatStr) {
        RedirectProxy.Result result = RedirectProxy.redirect("formatToDateLoc(java.lang.String)", new Object[]{formatStr}, null,
                RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskSingleManage$PatchRedirect);
        if (result.isSupport) {
            return (Date) result.result;
        }
        // 定义日期和时间的格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Parsing takes three steps: read the input in the default zone, reparse its Date.toString
        // form with a US locale, then format and parse again as yyyy/MM/dd HH:mm. The result is at
        // whole-minute precision, so a time ending in 09:30:45 comes back as 09:30:00.
        try {
            // 设置时区为本地时间
            format.setTimeZone(TimeZone.getDefault());
            // 将输入字符串解析为日期，再转为日期字符串
            String strDate = format.parse(formatStr).toString();

            SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy",
                    Locale.US);
            Date date = sdf.parse(strDate);
            format = new SimpleDateFormat("yyyy/MM/dd HH:mm");
            // 设置时区为本地时间
            format.setTimeZone(TimeZone.getDefault());
            strDate = format.format(date);
            return format.parse(strDate);
        } catch (ParseException e) {
            LogUtil.warn("TeamTaskSingleManage", "解析时间(年月日时分秒字符串格式)失败：" + e.getMessage());
            // Fallback for numeric input, read as seconds since the epoch; "90" becomes a Date
            // 90,000 ms after the epoch.
            try {
                // 时间戳输入字符串是以秒为单位
                long timeNum = Long.valueOf(formatStr);
                // 乘以1000，变为毫秒
                Date outDate = new Date(timeNum * 1000);
                return outDate;
            } catch (Exception e1) {
                LogUtil.warn("TeamTaskSingleManage", "解析时间(时间戳，单位为秒)失败：" + e1.getMessage());
                // If the string is neither a date nor a number, the current time is returned, so
                // the event gets a start or end of "now" instead of an error.
                return new Date();
            }
        }
    }
}
