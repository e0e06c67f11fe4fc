/*
 * Sends team calendar and schedule requests over HTTP. TeamApi declares each endpoint's verb, URL
 * template, fixed headers and its query, path and body slots. Each public method builds a fresh
 * header map, adds a JSON Content-Type, gets a TeamApi from HttpManager, fills {domain} with
 * WelinkCoreApi's domain and returns the HttpResponse from execute(). Request bodies are passed as
 * ready-made strings, so callers build the JSON. Every method but the constructor returns
 * RedirectProxy's result instead when isSupport is set; the constructor calls the proxy and
 * ignores the result.
 */
package com.huawei.welink.calendar.model.manager.team;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpCall;
import com.huawei.it.w3m.core.http.HttpManager;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 团队日历Dao类
 *
 */
public class TeamDao {

    public TeamDao() {
        RedirectProxy.redirect("TeamDao()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
    }

    /**
     * Built anew on each call, so callers can put Content-Type or If-None-Match without the change
     * reaching other requests. The token header is left out when the token is null or empty, while
     * the tenant id is put whatever its value.
     */
    private Map<String, String> getTeamCalendarHeaderMap2 () {
        RedirectProxy.Result result = RedirectProxy.redirect("getTeamCalendarHeaderMap()", new Object[0], this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (Map<String, String>) result.result;
        }
        String token =  AccountUtil.getAuthToken();
        Map<String, String> headerMap = new HashMap<>();
        if (!TextUtils.isEmpty(token)) {
            headerMap.put("x-wlk-Authorization", token);
        }
        headerMap.put("X-WLK-Tenant-ID", AccountUtil.getTenantId());
        return headerMap;
    }

    private interface TeamApi {

        /**
         * no-cache with max-age=0 asks that the category list be checked with the server instead
         * of served from an HTTP cache.
         */
        @Headers("Cache-Control: no-cache, max-age=0")
        @GET("https://{domain}/mcloud/mag/ProxyForText/events/api/team/ownCategories")
        HttpCall<String> getOwnCategories(@HeaderMap Map<String, String> headerMap, @Path("domain") String domain, @Query("offset") Integer offset
                , @Query("limit") Integer limit);

        /**
         * POST with a caller-built JSON body, paged by the offset and limit query parameters.
         */
        @POST("https://{domain}/mcloud/mag/ProxyForText/events/api/team/categories-events")
        HttpCall<String> batchQueryTeamCalendarSchedule(@HeaderMap Map<String, String> headerMap,
                                                        @Path("domain") String domain,
                                                        @Query("offset") Integer offset,
                                                        @Query("limit") Integer limit,
                                                        @Body String sendBody);

        @Headers("Accept-Language: zh_CN")
        @GET("https://{domain}/mcloud/mag/ProxyForText/events/api/team/events")
        HttpCall<String> queryTeamCalendarSchedule(@HeaderMap Map<String, String> headerMap,
                                                   @Path("domain") String domain,
                                                   @Query("categoryId") String categoryId,
                                                   @Query("offset") Integer offset,
                                                   @Query("limit") Integer limit,
                                                   @Query("keyword") String keyword,
                                                   @Query("time_start") Long timeStart,
                                                   @Query("time_end") Long timeEnd);

        /**
         * Create and update share this path and differ only in the HTTP verb.
         */
        @POST("https://{domain}/mcloud/mag/ProxyForText/events/api/team/events")
        HttpCall<String> createTeamCalendarSchedule(@HeaderMap Map<String, String> headerMap,
                                                    @Path("domain") String domain,
                                                    @Body String sendBody);

        @PUT("https://{domain}/mcloud/mag/ProxyForText/events/api/team/events")
        HttpCall<String> updateTeamCalendarSchedule(@HeaderMap Map<String, String> headerMap,
                                                    @Path("domain") String domain,
                                                    @Body String sendBody);

        /**
         * The category id goes in the path and the schedule id in the id query parameter.
         */
        @DELETE("https://{domain}/mcloud/mag/ProxyForText/events/api/team/events/{categoryId}")
        HttpCall<String> deleteTeamCalendarSchedule(@HeaderMap Map<String, String> headerMap,
                                                    @Path("domain") String domain,
                                                    @Path("categoryId") String categoryId,
                                                    @Query("id") String scheduleId);


        /**
         * The body string is sent exactly as given.
         */
        @POST("https://{domain}/mcloud/mag/ProxyForText/events/api/team/category")
        HttpCall<String> createTeamCalendar(@HeaderMap Map<String, String> headerMap,
                                            @Path("domain") String domain,
                                            @Body String idArraysJson);

        @PUT("https://{domain}/mcloud/mag/ProxyForText/events/api/team/category")
        HttpCall<String> updateTeamCalendar(@HeaderMap Map<String, String> headerMap,
                                            @Path("domain") String domain,
                                            @Body String sendBody);

        @DELETE("https://{domain}/mcloud/mag/ProxyForText/events/api/team/category/{id}")
        HttpCall<String> deleteTeamCalendar(@HeaderMap Map<String, String> headerMap,
                                            @Path("domain") String domain,
                                            @Path("id") String teamCalendarId);

        /**
         * The category id fills the path; the body string is passed through unchanged.
         */
        @PUT("https://{domain}/mcloud/mag/ProxyForText/events/api/team/subscriber/{categoryId}")
        HttpCall<String> updateTeamCalendarPurview(@HeaderMap Map<String, String> headerMap,
                                                   @Path("domain") String domain,
                                                   @Path("categoryId") String categoryId,
                                                   @Body String body);

        @GET("https://{domain}/mcloud/mag/ProxyForText/events/api/team/subscriptions")
        HttpCall<String> queryTeamCalendarPurview(@HeaderMap Map<String, String> headerMap,
                                                  @Path("domain") String domain,
                                                  @Query("categoryId") String categoryId,
                                                  @Query("account") String account,
                                                  @Query("offset") Integer offset,
                                                  @Query("limit") Integer limit);


        /**
         * The value is sent as the groupId query parameter, although the Java parameter is named
         * categoryId.
         */
        @GET("https://{domain}/mcloud/mag/ProxyForText/events/api/team/category")
        HttpCall<String> queryTeamCalendar(@HeaderMap Map<String, String> headerMap,
                                           @Path("domain") String domain,
                                           @Query("groupId") String categoryId);
    }

    /**
     * 创建团队日历
     */
    public HttpResponse createTeamCalendar(String param) {
        RedirectProxy.Result result = RedirectProxy.redirect("createTeamCalendar(java.lang.String)", new Object[]{param}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        headerMap.put("Content-Type", "application/json");
        // HttpManager.create is asked for a TeamApi on each call, and the domain is read at call
        // time, so a changed domain is used by the next request.
        return HttpManager.getInstance().create(TeamApi.class).createTeamCalendar(headerMap, WelinkCoreApi.getInstance().getDomain(), param).execute();
    }

    /**
     * 更新团队日历
     */
    public HttpResponse updateTeamCalendar(String param) {
        RedirectProxy.Result result = RedirectProxy.redirect("updateTeamCalendar(java.lang.String)", new Object[]{param}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        headerMap.put("Content-Type", "application/json");
        // The param string goes out unchanged as the PUT body.
        return HttpManager.getInstance().create(TeamApi.class).updateTeamCalendar(headerMap, WelinkCoreApi.getInstance().getDomain(), param).execute();
    }

    /**
     * 删除团队日历
     */
    public HttpResponse deleteTeamCalendar(String teamCalendarId) {
        RedirectProxy.Result result = RedirectProxy.redirect("deleteTeamCalendar(java.lang.String)", new Object[]{teamCalendarId}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        headerMap.put("Content-Type", "application/json");
        // Content-Type is set even though this DELETE sends no body; the id fills the {id} path
        // segment.
        return HttpManager.getInstance().create(TeamApi.class).deleteTeamCalendar(headerMap, WelinkCoreApi.getInstance().getDomain(), teamCalendarId).execute();
    }

    /**
     * 更新团队日历权限
     */
    public HttpResponse updateTeamCalendarPurview(String categoryId, String isSync) {
        RedirectProxy.Result result = RedirectProxy.redirect("updateTeamCalendarPurview(java.lang.String,java.lang.String)", new Object[]{categoryId, isSync}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        headerMap.put("Content-Type", "application/json");
        // isSync is not a query flag here: it is sent as the whole PUT body, with categoryId in
        // the path.
        return HttpManager.getInstance().create(TeamApi.class).updateTeamCalendarPurview(headerMap, WelinkCoreApi.getInstance().getDomain(), categoryId, isSync).execute();
    }

    /**
     * 查询团队日历权限
     */
    public HttpResponse queryTeamCalendarPurview(String categoryId, String account, Integer offset, Integer limit) {
        RedirectProxy.Result result = RedirectProxy.redirect("queryTeamCalendarPurview(java.lang.String,java.lang.String,java.lang.Integer,java.lang.Integer)", new Object[]{categoryId, account, offset, limit}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        headerMap.put("Content-Type", "application/json");
        // A null offset or limit is left out of the URL, and so is a null categoryId or account.
        return HttpManager.getInstance().create(TeamApi.class).queryTeamCalendarPurview(headerMap, WelinkCoreApi.getInstance().getDomain(), categoryId, account, offset, limit).execute();
    }

    /**
     * 查询团队日历
     */
    public HttpResponse queryTeamCalendar(String param) {
        RedirectProxy.Result result = RedirectProxy.redirect("queryTeamCalendar(java.lang.String)", new Object[]{param}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        headerMap.put("Content-Type", "application/json");
        // param is sent as the groupId query parameter.
        return HttpManager.getInstance().create(TeamApi.class).queryTeamCalendar(headerMap, WelinkCoreApi.getInstance().getDomain(), param).execute();
    }

    /**
     * 查询已添加的团队日历列表
     */
    public HttpResponse queryAddTeamCalendarList(Integer offset, Integer limit, String eTag) {
        RedirectProxy.Result result = RedirectProxy.redirect("queryAddTeamCalendarList(java.lang.Integer,java.lang.Integer,java.lang.String)", new Object[]{offset, limit, eTag}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        // eTag is sent as If-None-Match, so the server returns the list only when it has changed.
        // No header is sent when there is no tag.
        if (!TextUtils.isEmpty(eTag)) {
            headerMap.put("If-None-Match", eTag);
        }
        headerMap.put("Content-Type", "application/json");
        // offset and limit page through the category list; the Cache-Control header declared on
        // getOwnCategories is sent along with the entries of this map.
        return HttpManager.getInstance().create(TeamApi.class).getOwnCategories(headerMap, WelinkCoreApi.getInstance().getDomain(), offset, limit).execute();
    }

    /**
     * 查询团队日历Schedule
     */
    public HttpResponse queryTeamCalendarSchedule(String categoryId, Integer offset, Integer limit, String queryKey
            , Long timeStart, Long timeEnd) {
        RedirectProxy.Result result = RedirectProxy.redirect("queryTeamCalendarSchedule(java.lang.String,java.lang.Integer,java.lang.Integer,java.lang.String,java.lang.Long,java.lang.Long)", new Object[]{categoryId, offset, limit, queryKey, timeStart, timeEnd}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        headerMap.put("Content-Type", "application/json");
        // queryKey goes out as the keyword parameter and the bounds as time_start and time_end;
        // any of them left null is dropped from the URL.
        return HttpManager.getInstance().create(TeamApi.class).queryTeamCalendarSchedule(headerMap, WelinkCoreApi.getInstance().getDomain(), categoryId, offset, limit, queryKey, timeStart, timeEnd).execute();
    }

    /**
     * 批量查询日历Schedule
     */
    public HttpResponse batchQueryTeamCalendarSchedule(Integer offset, Integer limit, JSONObject sendBody) {
        RedirectProxy.Result result = RedirectProxy.redirect("batchQueryTeamCalendarSchedule(java.lang.Integer,java.lang.Integer,org.json.JSONObject)", new Object[]{offset, limit, sendBody}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        headerMap.put("Content-Type", "application/json");
        // A null body returns null without any request, so callers must check for null as well as
        // for a failed response; the header map is built before this check.
        if (null == sendBody) {
            return null;
        }
        // The JSONObject is turned into the POST body with toString().
        return HttpManager.getInstance().create(TeamApi.class).batchQueryTeamCalendarSchedule(headerMap, WelinkCoreApi.getInstance().getDomain(), offset, limit, sendBody.toString()).execute();
    }

    /**
     * 上传Schedule
     */
    public HttpResponse createTeamCalendarSchedule(String sendBody) {
        RedirectProxy.Result result = RedirectProxy.redirect("createTeamCalendarSchedule(java.lang.String)", new Object[]{sendBody}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        headerMap.put("Content-Type", "application/json");
        // The schedule JSON is posted unchanged to the events endpoint.
        return HttpManager.getInstance().create(TeamApi.class).createTeamCalendarSchedule(headerMap, WelinkCoreApi.getInstance().getDomain(), sendBody).execute();
    }

    /**
     * 更新Schedule
     */
    public HttpResponse updateTeamCalendarSchedule(String sendBody) {
        RedirectProxy.Result result = RedirectProxy.redirect("updateTeamCalendarSchedule(java.lang.String)", new Object[]{sendBody}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        headerMap.put("Content-Type", "application/json");
        // Same endpoint as create, sent with PUT.
        return HttpManager.getInstance().create(TeamApi.class).updateTeamCalendarSchedule(headerMap, WelinkCoreApi.getInstance().getDomain(), sendBody).execute();
    }

    /**
     * 删除Schedule
     */
    public HttpResponse deleteTeamCalendarSchedule(String categoryId, String scheduleId) {
        RedirectProxy.Result result = RedirectProxy.redirect("deleteTeamCalendarSchedule(java.lang.String,java.lang.String)", new Object[]{categoryId, scheduleId}, this, RedirectController.com_huawei_welink_calendar_model_manager_team_TeamDao$PatchRedirect);
        if (result.isSupport) {
            return (HttpResponse) result.result;
        }
        Map<String, String> headerMap = getTeamCalendarHeaderMap2();
        headerMap.put("Content-Type", "application/json");
        // Both ids go out as given; neither is checked for null or empty here.
        return HttpManager.getInstance().create(TeamApi.class).deleteTeamCalendarSchedule(headerMap, WelinkCoreApi.getInstance().getDomain(), categoryId, scheduleId).execute();
    }
}
