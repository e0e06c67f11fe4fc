/*
 * Wraps TeamDao calls for team calendars and their schedules. Request beans are turned into JSON
 * with Gson, and response bodies are parsed back into typed response beans. Callers reach it
 * through the lazily created singleton from getInstance, which owns the one TeamDao. Each public
 * method follows the same path: serialize the input if there is any, call the matching TeamDao
 * method, read response.getBody().toString(), and deserialize the text unless it is empty. Except
 * for the 304 case in queryAddTeamCalendarList, every failure ends in a new Exception() with no
 * message. Each method first defers to RedirectProxy.redirect when its result reports isSupport.
 */
package com.huawei.welink.calendar.model.manager.team;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule;
import com.huawei.welink.calendar.data.cloud.RequestTeamCalendarUpdatePurview;
import com.huawei.welink.calendar.data.cloud.ResponseAddTeamCalendar;
import com.huawei.welink.calendar.data.cloud.ResponseBatchTeamCalendar;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarBean;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarMemberPurview;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarSchedule;
import com.huawei.welink.calendar.data.cloud.ResponseTeamCalendarScheduleList;
import com.huawei.welink.calendar.data.cloud.ResponseUpdateTeamCalendarMemberPurview;
import com.huawei.welink.calendar.util.CalendarLogger;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import org.json.JSONObject;

/**
 * <p>
 * 团队日历相关服务
 */

public class TeamBiz {
    /**
     * Created on the first getInstance call and reused by every later call.
     */
    private static TeamBiz instance;
    /**
     * All HTTP work goes through this one TeamDao, which the private constructor creates.
     */
    private TeamDao api ;

    private TeamBiz(){
        if (RedirectProxy.redirect("TeamBiz()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect).isSupport) {
            return;
        }
        api = new TeamDao();
    }

    public static TeamBiz getInstance() {
        RedirectProxy.Result redirect = RedirectProxy.redirect("getInstance()", new Object[0], null, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (TeamBiz) redirect.result;
        }
        // The first call builds the instance; later calls return the same object and never create
        // a second TeamDao.
        if (instance == null) {
            instance = new TeamBiz();
        }
        return instance;
    }


    public ResponseTeamCalendarBean createTeamCalendar(RequestTeamCalendarCreate createData) throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("createTeamCalendar(com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate)", new Object[]{createData}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseTeamCalendarBean) redirect.result;
        }
        // Only the presence of a response and a non-empty body is checked, not the HTTP code. Any
        // non-null response with text is therefore parsed as ResponseTeamCalendarBean. A new Gson
        // instance is built for each conversion here and in every other method.
        try {
            String createDataJsonBody = new Gson().toJson(createData);
            HttpResponse response = api.createTeamCalendar(createDataJsonBody);
            if (response != null) {
                String responseJsonBody = response.getBody().toString();
                if (!TextUtils.isEmpty(responseJsonBody)) {
                    return new Gson().fromJson(responseJsonBody, ResponseTeamCalendarBean.class);
                }
            }
        } catch (Exception e) {
            // The exception is caught and only its message is logged, so control falls through to
            // the throw below, and the original cause is not attached to the new exception.
            CalendarLogger.error("TeamBiz","createTeamCalendar() error:" + e.getMessage());
        }
        // Reached for a null response, an empty body, or a caught exception. All three look the
        // same to the caller: a plain Exception with no message.
        throw new Exception();
    }

    public ResponseTeamCalendarScheduleList queryTeamCalendarSchedule(String groupId, Integer offset, Integer limit, String filter, Long lastUpdateTime, Long latestUpdateTime) throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("queryTeamCalendarSchedule(java.lang.String,java.lang.Integer,java.lang.Integer,java.lang.String,java.lang.Long,java.lang.Long)", new Object[]{groupId, offset, limit, filter, lastUpdateTime, latestUpdateTime}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseTeamCalendarScheduleList) redirect.result;
        }
        try {
            // The paging and time-window arguments go to TeamDao unchanged, including any null
            // boxed values. Any non-empty body is parsed regardless of the status code.
            HttpResponse response = api.queryTeamCalendarSchedule(groupId, offset, limit, filter, lastUpdateTime, latestUpdateTime);
            if (response != null) {
                String responseJsonBody = response.getBody().toString();
                if (!TextUtils.isEmpty(responseJsonBody)) {
                    return new Gson().fromJson(responseJsonBody, ResponseTeamCalendarScheduleList.class);
                }
            }
        } catch (Exception e) {
            CalendarLogger.error("TeamBiz","queryTeamCalendarSchedule() error:" + e.getMessage());
        }
        throw new Exception();
    }

    public ResponseAddTeamCalendar queryAddTeamCalendarList(Integer offset, Integer limit, String name) throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("queryAddTeamCalendarList(java.lang.Integer,java.lang.Integer,java.lang.String)", new Object[]{offset, limit, name}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseAddTeamCalendar) redirect.result;
        }
        try {
            HttpResponse response = api.queryAddTeamCalendarList(offset, limit, name);
            // An error code of 304 on the response's exception is the one case in this class that
            // returns null instead of throwing. Callers must therefore handle a null result
            // separately from the thrown Exception.
            if (response != null && response.getException() != null && response.getException().getErrorCode() == 304) {
                CalendarLogger.error("TeamBiz","queryAddTeamCalendarList() body is null");
                return null;
            } else if (response != null && response.getCode() == 200) {
                String responseJsonBody = response.getBody().toString();
                if (!TextUtils.isEmpty(responseJsonBody)) {
                    return new Gson().fromJson(responseJsonBody, ResponseAddTeamCalendar.class);
                }
            }
        } catch (Exception e) {
            CalendarLogger.error("TeamBiz","queryAddTeamCalendarList() error:" + e.getMessage());
        }
        throw new Exception();
    }

    /**
     * Fetches one team calendar by groupId and parses it into the same bean type that create and
     * update return.
     */
    public ResponseTeamCalendarBean queryTeamCalendar(String groupId)throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("queryTeamCalendar(java.lang.String)", new Object[]{groupId}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseTeamCalendarBean) redirect.result;
        }
        try {
            HttpResponse response = api.queryTeamCalendar(groupId);
            // The body is parsed only on status 200. A non-null response with any other code, or
            // an empty body, leads to the throw.
            if (response != null && response.getCode() == 200) {
                String responseJsonBody = response.getBody().toString();
                if (!TextUtils.isEmpty(responseJsonBody)) {
                    return new Gson().fromJson(responseJsonBody, ResponseTeamCalendarBean.class);
                }
            }
        } catch (Exception e) {
            CalendarLogger.error("TeamBiz","queryTeamCalendar() error:" + e.getMessage());
        }
        throw new Exception();
    }

    public String deleteTeamCalendar(String groupId) throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("deleteTeamCalendar(java.lang.String)", new Object[]{groupId}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        try {
           // The raw body text is returned without parsing, so any non-null response counts as
           // success, even one whose body text is empty. Interpreting the result is left to the
           // caller.
           HttpResponse response = api.deleteTeamCalendar(groupId);
           if(response != null)
               return response.getBody().toString() ;
        } catch (Exception e) {
            CalendarLogger.error("TeamBiz","deleteTeamCalendar() error:" + e.getMessage());
        }
        throw new Exception();
    }

    public ResponseTeamCalendarBean updateTeamCalendar(RequestTeamCalendarCreate updateData) throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("updateTeamCalendar(com.huawei.welink.calendar.data.cloud.RequestTeamCalendarCreate)", new Object[]{updateData}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseTeamCalendarBean) redirect.result;
        }
        try {

            // Uses the same request bean type as createTeamCalendar. Gson turns it into the JSON
            // body, and the response is parsed like a creation result without checking the status
            // code.
            String updateDataJsonBody = new Gson().toJson(updateData);
            HttpResponse response = api.updateTeamCalendar(updateDataJsonBody);
            if (response != null) {
                String responseJsonBody = response.getBody().toString();
                if (!TextUtils.isEmpty(responseJsonBody)) {
                    return new Gson().fromJson(responseJsonBody, ResponseTeamCalendarBean.class);
                }
            }
        } catch (Exception e) {
            CalendarLogger.error("TeamBiz","updateTeamCalendar() error:" + e.getMessage());
        }
        throw new Exception();
    }

    public ResponseTeamCalendarMemberPurview queryTeamCalendarPurview(String groupId, String cateId, Integer offset, Integer limit) throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("queryTeamCalendarPurview(java.lang.String,java.lang.String,java.lang.Integer,java.lang.Integer)", new Object[]{groupId, cateId, offset, limit}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseTeamCalendarMemberPurview) redirect.result;
        }
        try {
            // The group id, category id and paging values are passed through as given. Any
            // non-empty body is parsed into the member-permission bean.
            HttpResponse response = api.queryTeamCalendarPurview(groupId, cateId, offset, limit);
            if (response != null) {
                String responseJsonBody = response.getBody().toString();
                if (!TextUtils.isEmpty(responseJsonBody)) {
                    return new Gson().fromJson(responseJsonBody, ResponseTeamCalendarMemberPurview.class);
                }
            }
        } catch (Exception e) {
            CalendarLogger.error("TeamBiz","queryTeamCalendarPurview() error:" + e.getMessage());
        }
        throw new Exception();
    }

    public ResponseUpdateTeamCalendarMemberPurview updateTeamCalendarPurview(String userGroupId, RequestTeamCalendarUpdatePurview purview) throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("updateTeamCalendarPurview(java.lang.String,com.huawei.welink.calendar.data.cloud.RequestTeamCalendarUpdatePurview)", new Object[]{userGroupId, purview}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseUpdateTeamCalendarMemberPurview) redirect.result;
        }
        try {
            // Only purview is serialized into the JSON body. userGroupId goes to TeamDao as a
            // separate argument.
            String createDataJsonBody = new Gson().toJson(purview);
            HttpResponse response = api.updateTeamCalendarPurview(userGroupId, createDataJsonBody);
            if (response != null) {
                String responseJsonBody = response.getBody().toString();
                if (!TextUtils.isEmpty(responseJsonBody)) {
                    return new Gson().fromJson(responseJsonBody, ResponseUpdateTeamCalendarMemberPurview.class);
                }
            }
        } catch (Exception e) {
            CalendarLogger.error("TeamBiz","updateTeamCalendarPurview() error:" + e.getMessage());
        }
        throw new Exception();
    }

    public ResponseTeamCalendarSchedule createTeamCalendarSchedule(RequestTeamCalendarSchedule createData) throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("createTeamCalendarSchedule(com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule)", new Object[]{createData}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseTeamCalendarSchedule) redirect.result;
        }
        try {
            // Serializes the schedule request with Gson. Any non-empty body becomes a
            // ResponseTeamCalendarSchedule, the same type that updateTeamCalendarSchedule returns.
            String createDataJsonBody = new Gson().toJson(createData);
            HttpResponse response = api.createTeamCalendarSchedule(createDataJsonBody);
            if (response != null) {
                String responseJsonBody = response.getBody().toString();
                if (!TextUtils.isEmpty(responseJsonBody)) {
                    return new Gson().fromJson(responseJsonBody, ResponseTeamCalendarSchedule.class);
                }
            }
        } catch (Exception e) {
            CalendarLogger.error("TeamBiz","createTeamCalendarSchedule() error:" + e.getMessage());
        }
        throw new Exception();
    }

    public ResponseBatchTeamCalendar batchQueryTeamCalendarSchedule(Integer offset, Integer limit, JSONObject json) throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("batchQueryTeamCalendarSchedule(java.lang.Integer,java.lang.Integer,org.json.JSONObject)", new Object[]{offset, limit, json}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseBatchTeamCalendar) redirect.result;
        }
        try {
            // json goes to TeamDao as a JSONObject and is not serialized through Gson like the
            // other request bodies. offset and limit page the results.
            HttpResponse response = api.batchQueryTeamCalendarSchedule(offset, limit, json);
            if (response != null) {
                String responseJsonBody = response.getBody().toString();
                if (!TextUtils.isEmpty(responseJsonBody)) {
                    return new Gson().fromJson(responseJsonBody, ResponseBatchTeamCalendar.class);
                }

            }
        } catch (Exception e) {
            CalendarLogger.error("TeamBiz","batchQueryTeamCalendarSchedule() error:" + e.getMessage());
        }
        throw new Exception();
    }

    /**
     * Both arguments go to TeamDao as given. jsonBody is a string the caller has already built.
     */
    public String deleteTeamCalendarSchedule(String groupId ,String jsonBody) throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("deleteTeamCalendarSchedule(java.lang.String,java.lang.String)", new Object[]{groupId, jsonBody}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (String) redirect.result;
        }
        try {
            // As with deleteTeamCalendar, the raw response body is returned unparsed, and only a
            // null response or an exception leads to the throw.
            HttpResponse response = api.deleteTeamCalendarSchedule(groupId, jsonBody);
            if(response != null)
                return response.getBody().toString() ;
        } catch (Exception e) {
            CalendarLogger.error("TeamBiz","deleteTeamCalendarSchedule() error:" + e.getMessage());
        }
        throw new Exception();
    }

    public ResponseTeamCalendarSchedule updateTeamCalendarSchedule(RequestTeamCalendarSchedule updateData) throws Exception {
        RedirectProxy.Result redirect = RedirectProxy.redirect("updateTeamCalendarSchedule(com.huawei.welink.calendar.data.cloud.RequestTeamCalendarSchedule)", new Object[]{updateData}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamBiz$PatchRedirect);
        if (redirect.isSupport) {
            return (ResponseTeamCalendarSchedule) redirect.result;
        }
        try {
            // Uses the same request bean type as createTeamCalendarSchedule, serialized the same
            // way. The response is parsed without checking the status code.
            String updateDataJsonBody = new Gson().toJson(updateData);
            HttpResponse response = api.updateTeamCalendarSchedule(updateDataJsonBody);
            if (response != null) {
                String responseJsonBody = response.getBody().toString();
                if (!TextUtils.isEmpty(responseJsonBody)) {
                    return new Gson().fromJson(responseJsonBody, ResponseTeamCalendarSchedule.class);
                }
            }
        } catch (Exception e) {
            CalendarLogger.error("TeamBiz","updateTeamCalendarSchedule() error:" + e.getMessage());
        }
        throw new Exception();
    }
}
