/*
 * Runs team-calendar server operations in the background and hands each result back to a
 * caller-supplied listener. For each kind of operation, TeamTaskManager holds one task field; each
 * public method cancels that field's task if it is still running, builds a new nested
 * MyWorkingAsyncTask from its arguments, and starts it through executeOnThreadPool. Each task's
 * doInBackground calls the matching method on the TeamBiz singleton and logs any exception.
 * onPostExecute then passes the result to the listener, if there is one. Deleting or updating a
 * schedule also changes local event storage when the server replies with code 200, and then posts
 * a TeamCalendarSyncEvent. Every method and constructor first calls RedirectProxy.redirect, and
 * when the result reports isSupport it skips its own body, returning the redirect result where a
 * value is expected.
 */
package com.huawei.welink.calendar.model.manager.team;

import android.database.Cursor;
import android.text.TextUtils;

import com.huawei.hwmail.cloud.CloudEventStore;
import com.huawei.hwmail.database.DatabaseManager;
import com.huawei.hwmail.eas.bean.EventBean;
import com.huawei.hwmail.eas.db.EventsDao;
import com.huawei.hwmail.eventbus.TeamCalendarSyncEvent;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarUpdatePurview;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendar;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarSchedule;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleList;
import com.huawei.welink.calendar.data.cloud.ResponseUpdateTeamCalendarMemberPurview;
import com.huawei.welink.calendar.data.constants.MyWorkingAsyncTask;
import com.huawei.welink.calendar.model.manager.event.CalendarEventCache;
import com.huawei.welink.calendar.util.CalendarDbUtils;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class TeamTaskManager {
    /**
     * Fetches member purview for one team calendar. It works in one of two modes: a paged listing
     * of members, or a lookup of a single user, chosen by whether userId is empty.
     */
    public static class QueryTeamCalendarPurviewAsyncTask extends MyWorkingAsyncTask<Void, Void, ResponseTeamCalendarMemberPurview> {
        private QueryTeamCalendarPurviewAsyncTaskListener listener;
        private String calendarId;
        /**
         * pageNum and pageSize reach the server only in paged mode. When userId is non-empty they
         * are stored but replaced by null in the request.
         */
        private int pageNum;
        private int pageSize;
        private String userId;

        /**
         * Stores the arguments for doInBackground. If the redirect claims the constructor, every
         * field keeps its default (null or 0) and the task would query with those.
         */
        public QueryTeamCalendarPurviewAsyncTask(String calendarId, String userId, int pageNum, int pageSize, QueryTeamCalendarPurviewAsyncTaskListener listener) {
            if (RedirectProxy.redirect("TeamTaskManager$QueryTeamCalendarPurviewAsyncTask(java.lang.String,java.lang.String,int,int,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$QueryTeamCalendarPurviewAsyncTaskListener)", new Object[]{calendarId, userId, new Integer(pageNum), new Integer(pageSize), listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarPurviewAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            this.calendarId = calendarId;
            this.userId = userId;
            this.pageNum = pageNum;
            this.pageSize = pageSize;
            this.listener = listener;
        }

        /**
         * Returns the TeamBiz response unchanged, or null if anything in the call throws. The
         * listener must therefore accept null.
         */
        protected ResponseTeamCalendarMemberPurview doInBackground(Void... voids) {
            ResponseTeamCalendarMemberPurview fromNet;
            RedirectProxy.Result redirect = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voids}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarPurviewAsyncTask$PatchRedirect);
            if (redirect.isSupport) {
                return (ResponseTeamCalendarMemberPurview) redirect.result;
            }
            CalendarLogger.info("TeamTaskManager", "QueryTeamCalendarPurviewAsyncTask doInBackground start");
            new ArrayList<>();
            ResponseTeamCalendarMemberPurview responseTeamCalendarMemberPurview = null;
            try {
                // TextUtils.isEmpty treats both null and "" as empty. Example: userId null,
                // pageNum 1, pageSize 20 → queryTeamCalendarPurview(calendarId, "", 1, 20).
                // Example: userId "u1" → queryTeamCalendarPurview(calendarId, "u1", null, null),
                // and the page values are ignored.
                if (TextUtils.isEmpty(this.userId)) {
                    fromNet = TeamBiz.getInstance().queryTeamCalendarPurview(this.calendarId, "", Integer.valueOf(this.pageNum), Integer.valueOf(this.pageSize));
                } else {
                    fromNet = TeamBiz.getInstance().queryTeamCalendarPurview(this.calendarId, this.userId, (Integer) null, (Integer) null);
                }
                return fromNet;
            } catch (Exception e) {
                CalendarLogger.error("QueryTeamCalendarPurviewAsyncTask doInBackground Error:", e);
                return responseTeamCalendarMemberPurview;
            }
        }

        /**
         * Callers start the task through this method, which runs it on the thread pool with no
         * parameters. If the redirect claims the call, the task never runs and no listener
         * callback happens.
         */
        public void start() {
            if (!RedirectProxy.redirect("execute()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarPurviewAsyncTask$PatchRedirect).isSupport) {
                executeOnThreadPool(new Void[0]);
            }
        }

        /**
         * Forwards the response to the listener even when it is null. The listener is optional; a
         * null listener simply drops the result.
         */
        protected void onPostExecute(ResponseTeamCalendarMemberPurview rsp) {
            if (!RedirectProxy.redirect("onPostExecute(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview)", new Object[]{rsp}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarPurviewAsyncTask$PatchRedirect).isSupport && this.listener != null) {
                this.listener.onPurviewLoaded(rsp);
            }
        }
    }

    /**
     * Receives the purview response from QueryTeamCalendarPurviewAsyncTask, or null when the query
     * threw.
     */
    public interface QueryTeamCalendarPurviewAsyncTaskListener {
        void onPurviewLoaded(ResponseTeamCalendarMemberPurview responseTeamCalendarMemberPurview);
    }

    /**
     * Loads a page of schedules for one team calendar, filtered by keyword and a start/end time
     * range. The page and filter fields are boxed types, so callers can pass null and it reaches
     * TeamBiz unchanged.
     */
    public static class QueryTeamCalendarScheduleAsyncTask extends MyWorkingAsyncTask<Void, Void, ResponseTeamCalendarScheduleList> {
        private String calendarId;
        private Long endTime;
        private String keyword;
        private QueryTeamCalendarScheduleAsyncTaskListener listener;
        private Integer pageNum;
        private Integer pageSize;
        private Long startTime;

        /**
         * Stores the arguments as given, with no validation or defaults. Any null here is passed
         * straight to queryTeamCalendarSchedule.
         */
        public QueryTeamCalendarScheduleAsyncTask(String calendarId2, Integer pageNum2, Integer pageSize2, String keyword2, Long startTime2, Long endTime2, QueryTeamCalendarScheduleAsyncTaskListener listener2) {
            if (RedirectProxy.redirect("TeamTaskManager$QueryTeamCalendarScheduleAsyncTask(java.lang.String,java.lang.Integer,java.lang.Integer,java.lang.String,java.lang.Long,java.lang.Long,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$QueryTeamCalendarScheduleAsyncTaskListener)", new Object[]{calendarId2, pageNum2, pageSize2, keyword2, startTime2, endTime2, listener2}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            this.calendarId = calendarId2;
            this.pageNum = pageNum2;
            this.pageSize = pageSize2;
            this.keyword = keyword2;
            this.startTime = startTime2;
            this.endTime = endTime2;
            this.listener = listener2;
        }

        /**
         * Passes all six stored values to TeamBiz in the order calendarId, pageNum, pageSize,
         * keyword, startTime, endTime. Returns null if the call throws.
         */
        protected ResponseTeamCalendarScheduleList doInBackground(Void... voids) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voids}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarScheduleAsyncTask$PatchRedirect);
            if (redirect.isSupport) {
                return (ResponseTeamCalendarScheduleList) redirect.result;
            }
            CalendarLogger.info("TeamTaskManager", "QueryTeamCalendarScheduleAsyncTask doInBackground start");
            try {
                return TeamBiz.getInstance().queryTeamCalendarSchedule(this.calendarId, this.pageNum, this.pageSize, this.keyword, this.startTime, this.endTime);
            } catch (Exception e) {
                CalendarLogger.error("QueryTeamCalendarScheduleAsyncTask doInBackground Error:", e);
                return null;
            }
        }

        /**
         * Runs the schedule query on the thread pool unless the redirect claims the call.
         */
        public void start() {
            if (!RedirectProxy.redirect("execute()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                executeOnThreadPool(new Void[0]);
            }
        }

        /**
         * Delivers the schedule list, or null on failure, to the optional listener.
         */
        protected void onPostExecute(ResponseTeamCalendarScheduleList rsp) {
            if (!RedirectProxy.redirect("onPostExecute(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleList)", new Object[]{rsp}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport && this.listener != null) {
                this.listener.onSchedulesLoaded(rsp);
            }
        }
    }

    /**
     * Receives the schedule list from QueryTeamCalendarScheduleAsyncTask, or null when the query
     * threw.
     */
    public interface QueryTeamCalendarScheduleAsyncTaskListener {
        void onSchedulesLoaded(ResponseTeamCalendarScheduleList responseTeamCalendarScheduleList);
    }

    /**
     * Receives the team calendar list from QueryTeamCalendarsAsyncTask, or null when the query
     * threw.
     */
    public interface QueryTeamCalendarsAsyncTaskListener {
        void onCalendarsLoaded(ResponseAddTeamCalendar responseAddTeamCalendar);
    }

    /**
     * Receives the purview update response from UpdateTeamCalendarPurviewAsyncTask, or null when
     * the update threw.
     */
    public interface UpdateTeamCalendarPurviewAsyncTaskListener {
        void onPurviewUpdated(ResponseUpdateTeamCalendarMemberPurview responseUpdateTeamCalendarMemberPurview);
    }

    /**
     * One task class serving three calendar operations selected by type. The same listener
     * interface receives each of their results.
     */
    public static class CreateTeamCalendarAsyncTask extends MyWorkingAsyncTask<Void, Void, ResponseTeamCalendarBean> {
        private String calendarId;
        private RequestTeamCalendarCreate create;
        private CreateTeamCalendarAsyncTaskListener listener;
        /**
         * Selects the operation in doInBackground: 0 queries by calendarId, 1 creates from create,
         * 2 updates from create. Any other value performs no server call.
         */
        private int type;

        /**
         * Package-private, so instances come from TeamTaskManager. queryTeamCalendar passes type 0
         * with a null request. createUpdateTeamCalendar passes the caller's type with a null
         * calendarId.
         */
        CreateTeamCalendarAsyncTask(int type2, RequestTeamCalendarCreate create2, String calendarId2, CreateTeamCalendarAsyncTaskListener listener2) {
            if (RedirectProxy.redirect("TeamTaskManager$CreateTeamCalendarAsyncTask(int,com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate,java.lang.String,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$CreateTeamCalendarAsyncTaskListener)", new Object[]{new Integer(type2), create2, calendarId2, listener2}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$CreateTeamCalendarAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            this.type = type2;
            this.create = create2;
            this.listener = listener2;
            this.calendarId = calendarId2;
        }

        protected ResponseTeamCalendarBean doInBackground(Void... voids) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voids}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$CreateTeamCalendarAsyncTask$PatchRedirect);
            if (redirect.isSupport) {
                return (ResponseTeamCalendarBean) redirect.result;
            }
            try {
                CalendarLogger.info("TeamTaskManager", "CreateTeamCalendarAsyncTask doInBackground() type = " + this.type);
                // Example: queryTeamCalendar("c1", l) builds (0, null, "c1", l) and ends here with
                // queryTeamCalendar("c1"). createUpdateTeamCalendar(1, req, l) skips this branch
                // and calls createTeamCalendar(req).
                if (this.type == 0) {
                    return TeamBiz.getInstance().queryTeamCalendar(this.calendarId);
                }
                if (this.type == 1) {
                    return TeamBiz.getInstance().createTeamCalendar(this.create);
                }
                if (this.type == 2) {
                    return TeamBiz.getInstance().updateTeamCalendar(this.create);
                }
                // A type outside 0–2 yields null without contacting the server. The listener then
                // gets the same null it would get on failure.
                return null;
            } catch (Exception e) {
                CalendarLogger.error("CreateTeamCalendarAsyncTask doInBackground Error:", e);
                return null;
            }
        }

        /**
         * Runs the create, update or query on the thread pool unless the redirect claims the call.
         */
        public void start() {
            if (!RedirectProxy.redirect("execute()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$CreateTeamCalendarAsyncTask$PatchRedirect).isSupport) {
                executeOnThreadPool(new Void[0]);
            }
        }

        /**
         * Passes the calendar bean, or null, to the optional listener through onCalendarResult.
         */
        protected void onPostExecute(ResponseTeamCalendarBean result) {
            if (!RedirectProxy.redirect("onPostExecute(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarBean)", new Object[]{result}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$CreateTeamCalendarAsyncTask$PatchRedirect).isSupport && this.listener != null) {
                this.listener.onCalendarResult(result);
            }
        }
    }

    /**
     * Shared by the query, create and update paths of CreateTeamCalendarAsyncTask. The result
     * alone does not say which operation produced it.
     */
    public interface CreateTeamCalendarAsyncTaskListener {
        void onCalendarResult(ResponseTeamCalendarBean responseTeamCalendarBean);
    }

    /**
     * Sends a new schedule to the server and returns its response. Unlike
     * UpdateTeamCalendarScheduleAsyncTask, it writes nothing to local event storage and posts no
     * sync event.
     */
    public static class CreateTeamCalendarScheduleAsyncTask extends MyWorkingAsyncTask<Void, Void, ResponseTeamCalendarSchedule> {
        private CreateTeamCalendarScheduleAsyncTaskListener listener;
        private RequestTeamCalendarSchedule schedule;

        CreateTeamCalendarScheduleAsyncTask(RequestTeamCalendarSchedule schedule2, CreateTeamCalendarScheduleAsyncTaskListener listener2) {
            if (RedirectProxy.redirect("TeamTaskManager$CreateTeamCalendarScheduleAsyncTask(com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$CreateTeamCalendarScheduleAsyncTaskListener)", new Object[]{schedule2, listener2}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$CreateTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            this.schedule = schedule2;
            this.listener = listener2;
        }

        /**
         * Returns the server response for the new schedule, or null if the call throws.
         */
        protected ResponseTeamCalendarSchedule doInBackground(Void... voids) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voids}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$CreateTeamCalendarScheduleAsyncTask$PatchRedirect);
            if (redirect.isSupport) {
                return (ResponseTeamCalendarSchedule) redirect.result;
            }
            try {
                CalendarLogger.info("TeamTaskManager", "CreateTeamCalendarScheduleAsyncTask doInBackground()");
                return TeamBiz.getInstance().createTeamCalendarSchedule(this.schedule);
            } catch (Exception e) {
                CalendarLogger.error("CreateTeamCalendarScheduleAsyncTask doInBackground Error:", e);
                return null;
            }
        }

        /**
         * Runs the schedule creation on the thread pool unless the redirect claims the call.
         */
        public void start() {
            if (!RedirectProxy.redirect("execute()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$CreateTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                executeOnThreadPool(new Void[0]);
            }
        }

        /**
         * Hands the created schedule response, or null, to the optional listener.
         */
        protected void onPostExecute(ResponseTeamCalendarSchedule result) {
            if (!RedirectProxy.redirect("onPostExecute(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarSchedule)", new Object[]{result}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$CreateTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport && this.listener != null) {
                this.listener.onScheduleResult(result);
            }
        }
    }

    /**
     * Used by both the create and the update schedule tasks. Either way, the listener receives the
     * server's schedule response or null.
     */
    public interface CreateTeamCalendarScheduleAsyncTaskListener {
        void onScheduleResult(ResponseTeamCalendarSchedule responseTeamCalendarSchedule);
    }

    /**
     * Deletes a whole team calendar on the server and returns the server's raw reply string. No
     * local rows or cache entries are touched by this task.
     */
    public static class DeleteTeamCalendarAsyncTask extends MyWorkingAsyncTask<Void, Void, String> {
        private String calendarId;
        private DeleteTeamCalendarAsyncTaskListener listener;

        DeleteTeamCalendarAsyncTask(String calendarId2, DeleteTeamCalendarAsyncTaskListener listener2) {
            if (RedirectProxy.redirect("TeamTaskManager$DeleteTeamCalendarAsyncTask(java.lang.String,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$DeleteTeamCalendarAsyncTaskListener)", new Object[]{calendarId2, listener2}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$DeleteTeamCalendarAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            this.calendarId = calendarId2;
            this.listener = listener2;
        }

        /**
         * Returns the raw string from deleteTeamCalendar, or null if the call throws.
         */
        protected String doInBackground(Void... voids) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voids}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$DeleteTeamCalendarAsyncTask$PatchRedirect);
            if (redirect.isSupport) {
                return (String) redirect.result;
            }
            try {
                CalendarLogger.info("TeamTaskManager", "DeleteTeamCalendarAsyncTask doInBackground()");
                return TeamBiz.getInstance().deleteTeamCalendar(this.calendarId);
            } catch (Exception e) {
                CalendarLogger.error("DeleteTeamCalendarAsyncTask doInBackground Error:", e);
                return null;
            }
        }

        /**
         * Runs the calendar deletion on the thread pool unless the redirect claims the call.
         */
        public void start() {
            if (!RedirectProxy.redirect("execute()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$DeleteTeamCalendarAsyncTask$PatchRedirect).isSupport) {
                executeOnThreadPool(new Void[0]);
            }
        }

        /**
         * Passes the raw reply, or null, to the optional listener.
         */
        protected void onPostExecute(String result) {
            if (!RedirectProxy.redirect("onPostExecute(java.lang.String)", new Object[]{result}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$DeleteTeamCalendarAsyncTask$PatchRedirect).isSupport && this.listener != null) {
                this.listener.onFinish(result);
            }
        }
    }

    /**
     * Shared by both delete tasks, so onFinish can receive a raw server string, an empty string or
     * null. Callers must check the content themselves.
     */
    public interface DeleteTeamCalendarAsyncTaskListener {
        void onFinish(String str);
    }

    /**
     * Deletes one schedule on the server, then, only after a confirmed success, removes its local
     * copy from the EVENTS table and the event cache.
     */
    public static class DeleteTeamCalendarScheduleAsyncTask extends MyWorkingAsyncTask<Void, Void, String> {
        private String calendarId;
        private DeleteTeamCalendarAsyncTaskListener listener;
        private String scheduleId;

        public DeleteTeamCalendarScheduleAsyncTask(String calendarId2, String scheduleId2, DeleteTeamCalendarAsyncTaskListener listener2) {
            if (RedirectProxy.redirect("TeamTaskManager$DeleteTeamCalendarScheduleAsyncTask(java.lang.String,java.lang.String,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$DeleteTeamCalendarAsyncTaskListener)", new Object[]{calendarId2, scheduleId2, listener2}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$DeleteTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            this.calendarId = calendarId2;
            this.scheduleId = scheduleId2;
            this.listener = listener2;
        }

        /**
         * Local cleanup runs before the result reaches the listener. By the time onFinish fires,
         * the local rows for a successful delete are already gone.
         */
        protected String doInBackground(Void... voids) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voids}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$DeleteTeamCalendarScheduleAsyncTask$PatchRedirect);
            if (redirect.isSupport) {
                return (String) redirect.result;
            }
            CalendarLogger.info("TeamTaskManager", "DeleteTeamCalendarScheduleAsyncTask doInBackground start");
            // Starts as "" so that a throw from the server call itself leaves "" for the listener
            // rather than null. If the server returned text and only parsing failed, that raw text
            // is still returned.
            String rsp = "";
            try {
                rsp = TeamBiz.getInstance().deleteTeamCalendarSchedule(this.calendarId, this.scheduleId);
                // Example: rsp {"code":200} → local delete. rsp {"code":500} → skipped. If code is
                // missing, optInt gives 0 and it is skipped. Non-JSON text makes JSONObject throw,
                // which is caught, and rsp is still returned.
                if (!TextUtils.isEmpty(rsp) && new JSONObject(rsp).optInt("code") == 200) {
                    deleteOneSchedule();
                }
            } catch (Exception e) {
                CalendarLogger.error("DeleteTeamCalendarScheduleAsyncTask doInBackground Error:", e);
            }
            return rsp;
        }

        /**
         * Builds the local key as calendarId + "_" + scheduleId, e.g. "c1" and "s9" give "c1_s9",
         * and matches it against the CLIENT_UID column of EVENTS. Any failure is logged as a
         * warning, so the server delete stands even if local cleanup fails.
         */
        private void deleteOneSchedule() {
            if (!RedirectProxy.redirect("deleteOneSchedule()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$DeleteTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                String client_uid = this.calendarId + "_" + this.scheduleId;
                Cursor cursor = null;
                try {
                    // Reads the matching rows before deleting them so each cache entry can be
                    // evicted by its CLIENT_UID. Table and column names are formatted into the
                    // SQL, while the key is bound as a ? argument.
                    cursor = DatabaseManager.getDatabase().rawQuery(String.format("select %s from %s where %s = ?", new Object[]{EventsDao.Properties.CLIENT_UID.columnName, "EVENTS", EventsDao.Properties.CLIENT_UID.columnName}), new String[]{client_uid});
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // Because the query filters on CLIENT_UID = client_uid, every returned
                            // row yields the same key. With several matching rows, the cache
                            // removal simply repeats for that one key.
                            CalendarEventCache.getInstance().remove(CalendarDbUtils.getCursorString(cursor, EventsDao.Properties.CLIENT_UID.columnName));
                        }
                    }
                    // executeDelete returns the number of rows removed, which is only logged. A
                    // result of 0 still counts as success and still leads to the sync event.
                    CalendarLogger.info("TeamTaskManager", "deleteAllCloudTeamSchedule size = " + DatabaseManager.getDatabase().executeDelete(String.format("delete from %s where %s = ?", new Object[]{"EVENTS", EventsDao.Properties.CLIENT_UID.columnName}), new String[]{client_uid}));
                    // Posted only when both the cache eviction and the row delete finished without
                    // throwing. On an exception the catch skips it, and listeners of
                    // TeamCalendarSyncEvent are not told.
                    EventBus.getDefault().post(new TeamCalendarSyncEvent());
                } catch (Exception e) {
                    CalendarLogger.warn("TeamTaskManager", "deleteAllCloudTeamSchedule error = " + e.getMessage());
                } finally {
                    // Closes the cursor on every path, including when the delete or the event post
                    // throws.
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }

        /**
         * Runs the schedule deletion on the thread pool unless the redirect claims the call.
         */
        public void start() {
            if (!RedirectProxy.redirect("execute()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$DeleteTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                executeOnThreadPool(new Void[0]);
            }
        }

        /**
         * Passes the raw reply string (or "") to the optional listener after local cleanup has
         * run.
         */
        protected void onPostExecute(String result) {
            if (!RedirectProxy.redirect("onPostExecute(java.lang.String)", new Object[]{result}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$DeleteTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport && this.listener != null) {
                this.listener.onFinish(result);
            }
        }
    }

    /**
     * Sends an edited schedule to the server and, on code 200, saves the returned schedule as a
     * local event. It reuses the create-schedule listener interface.
     */
    public static class UpdateTeamCalendarScheduleAsyncTask extends MyWorkingAsyncTask<Void, Void, ResponseTeamCalendarSchedule> {
        private CreateTeamCalendarScheduleAsyncTaskListener listener;
        private RequestTeamCalendarSchedule schedule;

        public UpdateTeamCalendarScheduleAsyncTask(RequestTeamCalendarSchedule schedule2, CreateTeamCalendarScheduleAsyncTaskListener listener2) {
            if (RedirectProxy.redirect("TeamTaskManager$UpdateTeamCalendarScheduleAsyncTask(com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$CreateTeamCalendarScheduleAsyncTaskListener)", new Object[]{schedule2, listener2}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$UpdateTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            this.schedule = schedule2;
            this.listener = listener2;
        }

        /**
         * Returns the server response whenever the server call returned, even if the later local
         * save throws. It is null only if the server call itself threw or returned null.
         */
        protected ResponseTeamCalendarSchedule doInBackground(Void... voids) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voids}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$UpdateTeamCalendarScheduleAsyncTask$PatchRedirect);
            if (redirect.isSupport) {
                return (ResponseTeamCalendarSchedule) redirect.result;
            }
            CalendarLogger.info("TeamTaskManager", "UpdateTeamCalendarScheduleAsyncTask doInBackground start");
            ResponseTeamCalendarSchedule rsp = null;
            try {
                rsp = TeamBiz.getInstance().updateTeamCalendarSchedule(this.schedule);
                // Example: rsp.code 200 → rsp.data is converted by
                // TeamTaskSingleManage.createEventBean, wrapped in a one-element list for
                // CloudEventStore.saveEvents, and a TeamCalendarSyncEvent is posted. Any other
                // code leaves local storage untouched, and the response is still returned.
                if (rsp != null && rsp.code == 200) {
                    EventBean eventBean = TeamTaskSingleManage.createEventBean(rsp.data);
                    List<EventBean> beans = new ArrayList<>();
                    beans.add(eventBean);
                    CloudEventStore.getInstance().saveEvents(beans);
                    // Posted only after saveEvents returns. If the conversion or save throws, the
                    // catch skips the event, but the listener still gets the 200 response.
                    EventBus.getDefault().post(new TeamCalendarSyncEvent());
                }
            } catch (Exception e) {
                CalendarLogger.error("UpdateTeamCalendarScheduleAsyncTask doInBackground Error:", e);
            }
            return rsp;
        }

        /**
         * Runs the schedule update on the thread pool unless the redirect claims the call.
         */
        public void start() {
            if (!RedirectProxy.redirect("execute()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$UpdateTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport) {
                executeOnThreadPool(new Void[0]);
            }
        }

        /**
         * Delivers the update response, or null, to the optional listener through
         * onScheduleResult.
         */
        protected void onPostExecute(ResponseTeamCalendarSchedule result) {
            if (!RedirectProxy.redirect("onPostExecute(com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarSchedule)", new Object[]{result}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$UpdateTeamCalendarScheduleAsyncTask$PatchRedirect).isSupport && this.listener != null) {
                this.listener.onScheduleResult(result);
            }
        }
    }

    /**
     * Sends a change of member purview for one calendar to the server and returns the server's
     * response. No local data is changed.
     */
    public static class UpdateTeamCalendarPurviewAsyncTask extends MyWorkingAsyncTask<Void, Void, ResponseUpdateTeamCalendarMemberPurview> {
        private String calendarId;
        private UpdateTeamCalendarPurviewAsyncTaskListener listener;
        private RequestTeamCalendarUpdatePurview purview;

        public UpdateTeamCalendarPurviewAsyncTask(String calendarId2, RequestTeamCalendarUpdatePurview purview2, UpdateTeamCalendarPurviewAsyncTaskListener listener2) {
            if (RedirectProxy.redirect("TeamTaskManager$UpdateTeamCalendarPurviewAsyncTask(java.lang.String,com.huawei.welink.calendar.data.cloud.RequestTeamCalendarUpdatePurview,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$UpdateTeamCalendarPurviewAsyncTaskListener)", new Object[]{calendarId2, purview2, listener2}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$UpdateTeamCalendarPurviewAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            this.calendarId = calendarId2;
            this.listener = listener2;
            this.purview = purview2;
        }

        /**
         * Returns the TeamBiz response for calendarId and purview, or null if the call throws.
         */
        protected ResponseUpdateTeamCalendarMemberPurview doInBackground(Void... voids) {
            RedirectProxy.Result redirect = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voids}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$UpdateTeamCalendarPurviewAsyncTask$PatchRedirect);
            if (redirect.isSupport) {
                return (ResponseUpdateTeamCalendarMemberPurview) redirect.result;
            }
            CalendarLogger.info("TeamTaskManager", "UpdateTeamCalendarPurviewAsyncTask doInBackground start");
            try {
                return TeamBiz.getInstance().updateTeamCalendarPurview(this.calendarId, this.purview);
            } catch (Exception e) {
                CalendarLogger.error("UpdateTeamCalendarPurviewAsyncTask doInBackground Error:", e);
                return null;
            }
        }

        /**
         * Runs the purview update on the thread pool unless the redirect claims the call.
         */
        public void start() {
            if (!RedirectProxy.redirect("execute()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$UpdateTeamCalendarPurviewAsyncTask$PatchRedirect).isSupport) {
                executeOnThreadPool(new Void[0]);
            }
        }

        /**
         * Passes the update response, or null, to the optional listener.
         */
        protected void onPostExecute(ResponseUpdateTeamCalendarMemberPurview result) {
            if (!RedirectProxy.redirect("onPostExecute(com.huawei.welink.calendar.data.cloud.ResponseUpdateTeamCalendarMemberPurview)", new Object[]{result}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$UpdateTeamCalendarPurviewAsyncTask$PatchRedirect).isSupport && this.listener != null) {
                this.listener.onPurviewUpdated(result);
            }
        }
    }

    /**
     * Loads one page of team calendars for a user. pageNum and pageSize are plain ints here;
     * TeamTaskManager.queryTeamCalendars unboxes them.
     */
    public static class QueryTeamCalendarsAsyncTask extends MyWorkingAsyncTask<Void, Void, ResponseAddTeamCalendar> {
        private QueryTeamCalendarsAsyncTaskListener listener;
        private int pageNum;
        private int pageSize;
        private String user_id;

        public QueryTeamCalendarsAsyncTask(int pageNum2, int pageSize2, String user_id2, QueryTeamCalendarsAsyncTaskListener listener2) {
            if (RedirectProxy.redirect("TeamTaskManager$QueryTeamCalendarsAsyncTask(int,int,java.lang.String,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$QueryTeamCalendarsAsyncTaskListener)", new Object[]{new Integer(pageNum2), new Integer(pageSize2), user_id2, listener2}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarsAsyncTask$PatchRedirect).isSupport) {
                return;
            }
            this.user_id = user_id2;
            this.pageNum = pageNum2;
            this.pageSize = pageSize2;
            this.listener = listener2;
        }

        /**
         * Returns the TeamBiz list response for pageNum, pageSize and user_id, or null if the call
         * throws.
         */
        protected ResponseAddTeamCalendar doInBackground(Void... voids) {
            ResponseAddTeamCalendar fromNet;
            RedirectProxy.Result redirect = RedirectProxy.redirect("doInBackground(java.lang.Void[])", new Object[]{voids}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarsAsyncTask$PatchRedirect);
            if (redirect.isSupport) {
                return (ResponseAddTeamCalendar) redirect.result;
            }
            CalendarLogger.info("TeamTaskManager", "QueryTeamCalendarsAsyncTask doInBackground start");
            new ArrayList<>();
            ResponseAddTeamCalendar responseAddTeamCalendar = null;
            try {
                fromNet = TeamBiz.getInstance().queryAddTeamCalendarList(this.pageNum, this.pageSize, this.user_id);
                return fromNet;
            } catch (Exception e) {
                CalendarLogger.error("QueryTeamCalendarsAsyncTask doInBackground Error:", e);
                return responseAddTeamCalendar;
            }
        }

        /**
         * Runs the calendar list query on the thread pool unless the redirect claims the call.
         */
        public void start() {
            if (!RedirectProxy.redirect("execute()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarsAsyncTask$PatchRedirect).isSupport) {
                executeOnThreadPool(new Void[0]);
            }
        }

        /**
         * Hands the list response, or null, to the optional listener through onCalendarsLoaded.
         */
        protected void onPostExecute(ResponseAddTeamCalendar rsp) {
            if (!RedirectProxy.redirect("onPostExecute(com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendar)", new Object[]{rsp}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$QueryTeamCalendarsAsyncTask$PatchRedirect).isSupport && this.listener != null) {
                this.listener.onCalendarsLoaded(rsp);
            }
        }
    }

    /**
     * Sets no state. All task fields start as null, so the first stopTask call for each kind does
     * nothing.
     */
    public TeamTaskManager() {
        if (!RedirectProxy.redirect("TeamTaskManager()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport) {
        }
    }

    /**
     * Cancels the given task only when it exists and reports isRunning. A task that has already
     * finished is left alone.
     */
    private void stopTask(MyWorkingAsyncTask task) {
        if (!RedirectProxy.redirect("stopTask(com.huawei.welink.calendar.data.constants.MyWorkingAsyncTask)", new Object[]{task}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport && task != null && task.isRunning()) {
            task.cancelTask();
        }
    }

    /**
     * One slot per kind of operation. Starting an operation cancels the running task in its own
     * slot, so at most one task of each kind runs through this manager, while different kinds can
     * run at the same time. queryTeamCalendar and createUpdateTeamCalendar share this slot, so a
     * query cancels a running create or update, and the reverse.
     */
    private CreateTeamCalendarAsyncTask calendarTask;
    private UpdateTeamCalendarPurviewAsyncTask updatePurviewTask;
    private CreateTeamCalendarScheduleAsyncTask createScheduleTask;
    private UpdateTeamCalendarScheduleAsyncTask updateScheduleTask;
    /**
     * Calendar deletion and schedule deletion have separate slots even though they share a
     * listener type, so deleting a calendar does not cancel a schedule deletion.
     */
    private DeleteTeamCalendarAsyncTask deleteCalendarTask;
    private DeleteTeamCalendarScheduleAsyncTask deleteScheduleTask;
    private QueryTeamCalendarPurviewAsyncTask queryPurviewTask;
    private QueryTeamCalendarsAsyncTask queryCalendarsTask;
    private QueryTeamCalendarScheduleAsyncTask queryScheduleTask;

    /**
     * Cancels a still-running schedule creation, then starts a new one for this schedule and
     * listener.
     */
    public void createTeamCalendarSchedule(RequestTeamCalendarSchedule schedule, CreateTeamCalendarScheduleAsyncTaskListener listener) {
        if (!RedirectProxy.redirect("createTeamCalendarSchedule(com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$CreateTeamCalendarScheduleAsyncTaskListener)", new Object[]{schedule, listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport) {
            stopTask(this.createScheduleTask);
            this.createScheduleTask = new CreateTeamCalendarScheduleAsyncTask(schedule, listener);
            this.createScheduleTask.start();
        }
    }

    /**
     * Cancels whatever calendarTask is running, including a query, then starts a create (type 1)
     * or update (type 2) from the request. calendarId is passed as null, so this path does not
     * fill it.
     */
    public void createUpdateTeamCalendar(int type, RequestTeamCalendarCreate create, CreateTeamCalendarAsyncTaskListener listener) {
        if (!RedirectProxy.redirect("createUpdateTeamCalendar(int,com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$CreateTeamCalendarAsyncTaskListener)", new Object[]{new Integer(type), create, listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport) {
            stopTask(this.calendarTask);
            this.calendarTask = new CreateTeamCalendarAsyncTask(type, create, null, listener);
            this.calendarTask.start();
        }
    }

    /**
     * Cancels a still-running calendar deletion and starts a new one for calendarId.
     */
    public void deleteTeamCalendar(String calendarId, DeleteTeamCalendarAsyncTaskListener listener) {
        if (!RedirectProxy.redirect("deleteTeamCalendar(java.lang.String,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$DeleteTeamCalendarAsyncTaskListener)", new Object[]{calendarId, listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport) {
            stopTask(this.deleteCalendarTask);
            this.deleteCalendarTask = new DeleteTeamCalendarAsyncTask(calendarId, listener);
            this.deleteCalendarTask.start();
        }
    }

    /**
     * Cancels a still-running schedule deletion and starts a new one. When the server reply has
     * code 200, that task also clears the local EVENTS rows keyed calendarId_scheduleId.
     */
    public void deleteTeamCalendarSchedule(String calendarId, String scheduleId, DeleteTeamCalendarAsyncTaskListener listener) {
        if (!RedirectProxy.redirect("deleteTeamCalendarSchedule(java.lang.String,java.lang.String,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$DeleteTeamCalendarAsyncTaskListener)", new Object[]{calendarId, scheduleId, listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport) {
            stopTask(this.deleteScheduleTask);
            this.deleteScheduleTask = new DeleteTeamCalendarScheduleAsyncTask(calendarId, scheduleId, listener);
            this.deleteScheduleTask.start();
        }
    }

    /**
     * Reuses CreateTeamCalendarAsyncTask with type 0 and no request, replacing any running create,
     * update or query in calendarTask.
     */
    public void queryTeamCalendar(String calendarId, CreateTeamCalendarAsyncTaskListener listener) {
        if (!RedirectProxy.redirect("queryTeamCalendar(java.lang.String,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$CreateTeamCalendarAsyncTaskListener)", new Object[]{calendarId, listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport) {
            stopTask(this.calendarTask);
            this.calendarTask = new CreateTeamCalendarAsyncTask(0, null, calendarId, listener);
            this.calendarTask.start();
        }
    }

    /**
     * Cancels a still-running purview query and starts a new one. An empty userId selects the
     * paged mode; a non-empty one fetches that user only.
     */
    public void queryTeamCalendarPurview(String calendarId, String userId, int pageNum, int pageSize, QueryTeamCalendarPurviewAsyncTaskListener listener) {
        if (!RedirectProxy.redirect("queryTeamCalendarPurview(java.lang.String,java.lang.String,int,int,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$QueryTeamCalendarPurviewAsyncTaskListener)", new Object[]{calendarId, userId, new Integer(pageNum), new Integer(pageSize), listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport) {
            stopTask(this.queryPurviewTask);
            this.queryPurviewTask = new QueryTeamCalendarPurviewAsyncTask(calendarId, userId, pageNum, pageSize, listener);
            this.queryPurviewTask.start();
        }
    }

    /**
     * Cancels a still-running schedule query and starts a new one with the given page and filter
     * values, passed through unchanged.
     */
    public void queryTeamCalendarSchedule(String calendarId, Integer pageNum, Integer pageSize, String keyword, Long startTime, Long endTime, QueryTeamCalendarScheduleAsyncTaskListener listener) {
        if (!RedirectProxy.redirect("queryTeamCalendarSchedule(java.lang.String,java.lang.Integer,java.lang.Integer,java.lang.String,java.lang.Long,java.lang.Long,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$QueryTeamCalendarScheduleAsyncTaskListener)", new Object[]{calendarId, pageNum, pageSize, keyword, startTime, endTime, listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport) {
            stopTask(this.queryScheduleTask);
            this.queryScheduleTask = new QueryTeamCalendarScheduleAsyncTask(calendarId, pageNum, pageSize, keyword, startTime, endTime, listener);
            this.queryScheduleTask.start();
        }
    }

    /**
     * pageNum and pageSize must not be null. They are unboxed after the previous query has already
     * been cancelled, so a null cancels the old query and then throws before any new task starts.
     */
    public void queryTeamCalendars(Integer pageNum, Integer pageSize, String user_id, QueryTeamCalendarsAsyncTaskListener listener) {
        if (!RedirectProxy.redirect("queryTeamCalendars(java.lang.Integer,java.lang.Integer,java.lang.String,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$QueryTeamCalendarsAsyncTaskListener)", new Object[]{pageNum, pageSize, user_id, listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport) {
            stopTask(this.queryCalendarsTask);
            this.queryCalendarsTask = new QueryTeamCalendarsAsyncTask(pageNum.intValue(), pageSize.intValue(), user_id, listener);
            this.queryCalendarsTask.start();
        }
    }

    /**
     * Cancels a still-running purview update and starts a new one for calendarId with the given
     * purview request.
     */
    public void updateTeamCalendarPurview(String calendarId, RequestTeamCalendarUpdatePurview purview, UpdateTeamCalendarPurviewAsyncTaskListener listener) {
        if (!RedirectProxy.redirect("updateTeamCalendarPurview(java.lang.String,com.huawei.welink.calendar.data.cloud.RequestTeamCalendarUpdatePurview,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$UpdateTeamCalendarPurviewAsyncTaskListener)", new Object[]{calendarId, purview, listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport) {
            stopTask(this.updatePurviewTask);
            this.updatePurviewTask = new UpdateTeamCalendarPurviewAsyncTask(calendarId, purview, listener);
            this.updatePurviewTask.start();
        }
    }

    /**
     * Cancels a still-running schedule update and starts a new one. On code 200, that task saves
     * the returned event locally and posts a sync event before the listener is called.
     */
    public void updateTeamCalendarSchedule(RequestTeamCalendarSchedule schedule, CreateTeamCalendarScheduleAsyncTaskListener listener) {
        if (!RedirectProxy.redirect("updateTeamCalendarSchedule(com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule,com.huawei.welink.calendar.model.manager.team.TeamTaskManager$CreateTeamCalendarScheduleAsyncTaskListener)", new Object[]{schedule, listener}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamTaskManager$PatchRedirect).isSupport) {
            stopTask(this.updateScheduleTask);
            this.updateScheduleTask = new UpdateTeamCalendarScheduleAsyncTask(schedule, listener);
            this.updateScheduleTask.start();
        }
    }
}
