/*
 * Turns calendar, sharing and conference operations into HTTP requests and returns the HttpCall
 * produced by submitting each one. Every public method first offers its signature and arguments to
 * RedirectProxy and returns that result when it reports support. Otherwise the method builds a
 * header map, adds a Content-Type or Depth header where needed, and calls one method of the
 * private CalendarService interface. The host always comes from WelinkCoreApi's domain, and
 * usually the path user comes from AccountUtil. Calendar and sharing requests take their headers
 * from getHeaderMap, while conference requests use getConferenceHeader or a bare map, and since
 * the class keeps no fields its calls need no particular order.
 */
package com.huawei.welink.calendar.model.manager.cloud;

import android.text.TextUtils;

import com.huawei.it.w3m.core.http.HttpCall;
import com.huawei.it.w3m.core.http.HttpRequest;
import com.huawei.it.w3m.core.http.HttpServiceFactory;
import com.huawei.welink.calendar.account.AccountUtil;
import com.huawei.welink.core.api.WelinkCoreApi;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class CloudServerDAOImpl implements CloudServerDao {

    /**
     * Nothing is initialised here; the constructor only passes itself to the redirect hook, and
     * construction ends the same way whatever the hook reports.
     */
    public CloudServerDAOImpl() {
        boolean isSupport = RedirectProxy.redirect("CloudServerDAOImpl()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect).isSupport;
    }

    private interface CalendarService {
        /**
         * PUT to the share/accept path of the given user; receiveSharedCalendar is the only caller
         * and puts its shareId argument in the body.
         */
        @Headers("Cache-Control: no-cache, max-age=0")
        @PUT("https://{domain}/calendar/dav/{userName}/share/accept/{icsFileName}")
        HttpRequest<String> acceptShareCalendar(@HeaderMap Map<String, String> headMap,
                                                @Path("domain") String domain,
                                                @Path("userName") String userName,
                                                @Path("icsFileName") String icsFileName,
                                                @Body String bodys);


        /**
         * POST into the user's Outbox collection; forwardCalendar sends the whole forwarded item
         * here as the body.
         */
        @Headers("Cache-Control: no-cache, max-age=0")
        @POST("https://{domain}/calendar/dav/{userName}/Outbox")
        HttpRequest<String> createOutboxEntry(@HeaderMap Map<String, String> headMap,
                                              @Path("domain") String domain,
                                              @Path("userName") String userName,
                                              @Body String bodys);

        @HTTP(method = "REPORT", path = "https://{domain}/calendar/dav/{userName}/calendar", hasBody = true)
        @Headers("Cache-Control: no-cache, max-age=0")
        HttpRequest<InputStream> queryCalendarReport(@HeaderMap Map<String, String> headMap,
                                                     @Path("domain") String domain,
                                                     @Path("userName") String userName,
                                                     @Body String bodys);


        /**
         * Carries no body: uid goes in the path, while recurrenceId and reply travel as query
         * parameters.
         */
        @POST("https://{domain}/calendar/dav2/event/accept-or-refuse/{uid}")
        @Headers("Cache-Control: no-cache, max-age=0")
        HttpRequest<String> acceptOrRefuseEvent(@HeaderMap Map<String, String> headMap,
                                                @Path("domain") String domain,
                                                @Path("uid") String uid,
                                                @Query("recurrenceId") String recurrenceId,
                                                @Query("reply") String reply);

        /**
         * PUT with a JSON body to one conference, addressed by conferenceId in the last path
         * segment.
         */
        @Headers("Cache-Control: no-cache, max-age=0")
        @PUT("https://{domain}/mcloud/mag/ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/{conferenceId}")
        HttpRequest<String> updateConference(@HeaderMap Map<String, String> headMap, @Path("domain") String domain, @Path("conferenceId") String conferenceId, @Body String body);

        /**
         * POST to the conference collection without an id, used by createConferenceCalendar.
         */
        @Headers("Cache-Control: no-cache, max-age=0")
        @POST("https://{domain}/mcloud/mag/ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud")
        HttpRequest<String> createConference(@HeaderMap Map<String, String> headMap, @Path("domain") String domain, @Body String body);

        /**
         * The calendarSync=1 query is fixed in the template itself, so callers only supply the
         * domain and the conference id.
         */
        @DELETE("https://{domain}/mcloud/mag/ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/{confID}?calendarSync=1")
        @Headers("Cache-Control: no-cache, max-age=0")
        HttpRequest<String> deleteConferenceInfo(@HeaderMap Map<String, String> headMap, @Path("domain") String domain, @Path("confID") String confId);

        /**
         * POST with a JSON body to the coshare sync path; the trailing slash belongs to the
         * template and is always sent.
         */
        @HTTP(method = "POST", path = "https://{domain}/calendar/coshare/sync/{userName}/", hasBody = true)
        @Headers("Cache-Control: no-cache, max-age=0")
        HttpRequest<String> postCoshareSync(@HeaderMap Map<String, String> headMap,
                                            @Path("domain") String domain,
                                            @Path("userName") String userName,
                                            @Body String body);


        /**
         * PUT of one iCalendar file under the user's calendar collection; the icsFileName segment
         * decides which entry is written.
         */
        @Headers("Cache-Control: no-cache, max-age=0")
        @PUT("https://{domain}/calendar/dav/{userName}/calendar/{icsFileName}")
        HttpRequest<String> updateCalendar(@HeaderMap Map<String, String> headMap,
                                           @Path("domain") String domain,
                                           @Path("userName") String userName,
                                           @Path("icsFileName") String icsFileName,
                                           @Body String body);


        /**
         * The userName segment here is whatever shareCalendar passes as peopleId, not necessarily
         * the signed-in account.
         */
        @Headers("Cache-Control: no-cache, max-age=0")
        @PUT("https://{domain}/calendar/dav/{userName}/share/calendar/{icsFileName}")
        HttpRequest<String> updateShareCalendar(@HeaderMap Map<String, String> headMap,
                                                @Path("domain") String domain,
                                                @Path("userName") String userName,
                                                @Path("icsFileName") String icsFileName,
                                                @Body String bodys);

        /**
         * Both receiver and sharer sit in the path, followed by the file name; editSharerCalendar
         * fills the receiver with the signed-in user.
         */
        @Headers("Cache-Control: no-cache, max-age=0")
        @PUT("https://{domain}/calendar/coshare/{receiver}/{sharer}/{icsFileName}")
        HttpRequest<String> updateSharedCalendar(@HeaderMap Map<String, String> headMap,
                                                 @Path("domain") String domain,
                                                 @Path("receiver") String receiver,
                                                 @Path("sharer") String sharer,
                                                 @Path("icsFileName") String icsFileName,
                                                 @Body String bodys);

        @DELETE("https://{domain}/calendar/dav/{userName}/calendar/{icsFileName}")
        @Headers("Cache-Control: no-cache, max-age=0")
        HttpRequest<String> deleteUserCalendar(@HeaderMap Map<String, String> headMap,
                                               @Path("domain") String domain,
                                               @Path("userName") String userName,
                                               @Path("icsFileName") String icsFileName);

        /**
         * GET of a single item by uid; getCalendarByUuid adds a Depth: 1 header to this request.
         */
        @GET("https://{domain}/calendar/dav/{userName}/uid/{uuid}")
        @Headers("Cache-Control: no-cache, max-age=0")
        HttpRequest<String> getCalendarByUid(@HeaderMap Map<String, String> headMap,
                                             @Path("domain") String domain,
                                             @Path("userName") String userName,
                                             @Path("uuid") String uuid);

        /**
         * Mixes a body with two query parameters; confDetail is a primitive int, so it is always
         * present in the URL.
         */
        @Headers("Cache-Control: no-cache, max-age=0")
        @POST("https://{domain}/mcloud/mag/ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/{confID}/info")
        HttpRequest<String> updateConferenceInfo(@HeaderMap Map<String, String> headMap,
                                                 @Path("domain") String domain,
                                                 @Path("confID") String confId,
                                                 @Body String body,
                                                 @Query("meetingType") String meetingType,
                                                 @Query("confDetail") int confDetail);

        /**
         * Same path as postCoshareSync but as a GET, with the time range passed as start and end
         * strings whose format is left to the caller.
         */
        @GET("https://{domain}/calendar/coshare/sync/{userName}/")
        @Headers("Cache-Control: no-cache, max-age=0")
        HttpRequest<String> getCoshareSync(@HeaderMap Map<String, String> headMap,
                                           @Path("domain") String domain,
                                           @Path("userName") String userName,
                                           @Query("start") String start,
                                           @Query("end") String end);

        /**
         * GET of one shared calendar file, addressed by receiver, sharer and file name in that
         * order.
         */
        @Headers("Cache-Control: no-cache, max-age=0")
        @GET("https://{domain}/calendar/dav/{receiver}/share/{sharer}/{icsFileName}")
        HttpRequest<String> getSharedCalendar(@HeaderMap Map<String, String> headMap,
                                              @Path("domain") String domain,
                                              @Path("receiver") String receiver,
                                              @Path("sharer") String sharer,
                                              @Path("icsFileName") String icsFileName);

        /**
         * GET with tenantId as the only query parameter; queryConferenceLimitTime is the caller.
         */
        @Headers("Cache-Control: no-cache, max-age=0")
        @GET("https://{domain}/mcloud/mag/ProxyForText/wemiddle/api/assemble/v1/feature/quota")
        HttpRequest<String> getFeatureQuota(@HeaderMap Map<String, String> headMap,
                                                 @Path("domain") String domain,
                                                 @Query("tenantId") String tenantId);
    }

    @Override
    public HttpCall editConferenceCalendar(String conferenceId, String body) {
        // Every public method begins with this check: the signature string and the arguments go to
        // RedirectProxy. When the result reports isSupport, its value is cast and returned at
        // once, so no headers are built and no request is made.
        RedirectProxy.Result result = RedirectProxy.redirect("editConferenceCalendar(java.lang.String,java.lang.String)",
                new Object[]{conferenceId, body}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // In its plain path, getConferenceHeader returns an empty map, so conference requests
        // carry only the Content-Type added next and none of the token or tenant headers of
        // getHeaderMap.
        Map<String, String> headerMap = getConferenceHeader();
        headerMap.put("Content-Type", "application/json");
        // Fills the domain and conferenceId into the PUT URL, sends body unchanged as JSON, and
        // returns the call that submit() yields.
        return HttpServiceFactory.getInstance().create(CalendarService.class).updateConference(headerMap,
                WelinkCoreApi.getInstance().getDomain(),
                conferenceId,
                body).submit();
    }

    @Override
    public HttpCall createConferenceCalendar(String body) {
        RedirectProxy.Result result = RedirectProxy.redirect("createConferenceCalendar(java.lang.String)",
                new Object[]{body}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // Same header set as editConferenceCalendar; the body alone describes the new conference,
        // since the URL has no id.
        Map<String, String> headerMap = getConferenceHeader();
        headerMap.put("Content-Type", "application/json");
        return HttpServiceFactory.getInstance().create(CalendarService.class).createConference(headerMap, WelinkCoreApi.getInstance()
                .getDomain(), body).submit();
    }

    @Override
    public HttpCall deleteConferenceCalendar(String confId) {
        RedirectProxy.Result result = RedirectProxy.redirect("deleteConferenceCalendar(java.lang.String)",
                new Object[]{confId}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // The DELETE sends no body; confId only fills the path segment before the fixed
        // calendarSync=1 query.
        Map<String, String> headerMap = getConferenceHeader();
        headerMap.put("Content-Type", "application/json");
        return HttpServiceFactory.getInstance().create(CalendarService.class).deleteConferenceInfo(headerMap, WelinkCoreApi.getInstance()
                .getDomain(), confId).submit();
    }

    @Override
    public HttpCall calendarCycleAcceptOrRefuse(String uid, String recurrenceId, String reply) {
        RedirectProxy.Result result = RedirectProxy.redirect("calendarCycleAcceptOrRefuse(java.lang.String,java.lang.String,java.lang.String)",
                new Object[]{uid, recurrenceId, reply}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // Takes only the token and tenant headers and no Content-Type, because this request has no
        // body and every value goes in the path or the query.
        Map<String, String> headMaps = getHeaderMap();
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .acceptOrRefuseEvent(headMaps, WelinkCoreApi.getInstance().getDomain(), uid, recurrenceId, reply)
                .submit();
    }

    @Override
    public HttpCall editSharerCalendar(String shareId, String shareName, String body) {
        RedirectProxy.Result result = RedirectProxy.redirect("editSharerCalendar(java.lang.String,java.lang.String,java.lang.String)",
                new Object[]{shareId, shareName, body}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // Path roles are reassigned here. For example, user u, shareId s and shareName x.ics give
        // /calendar/coshare/u/s/x.ics, with body sent as text/calendar.
        Map<String, String> headMaps = getHeaderMap();
        headMaps.put("Content-Type", "text/calendar");
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .updateSharedCalendar(headMaps, WelinkCoreApi.getInstance().getDomain(), AccountUtil.getUserName(), shareId,
                        shareName, body)
                .submit();
    }

    @Override
    public HttpCall<InputStream> getCalendarListByIcsFileName(List<String> list) {
        RedirectProxy.Result result = RedirectProxy.redirect("getCalendarListByIcsFileName(java.util.List)",
                new Object[]{list}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // A calendar-multiget REPORT needs an XML content type, and Depth 1 is sent with it as
        // well.
        Map<String, String> headMaps = getHeaderMap();
        headMaps.put("Content-Type", "application/xml");
        headMaps.put("Depth", "1");

        // Builds one D:href line per file name, each under the signed-in user's calendar path. For
        // example, user u and list [a.ics, b.ics] give /calendar/dav/u/calendar/a.ics and
        // /calendar/dav/u/calendar/b.ics. An empty list leaves no href at all, and a null list
        // throws NullPointerException in the loop.
        StringBuilder xmlBuilder = new StringBuilder();
        for (String fileName : list) {
            xmlBuilder.append("   <D:href>/calendar/dav/").append(AccountUtil.getUserName()).
                    append("/calendar/").append(fileName).append("</D:href>\n");
        }
        // Wraps the hrefs in a CalDAV calendar-multiget that asks for each item's getetag and
        // calendar-data. The concatenation places the hrefs after the D:prop block and before the
        // closing tag.
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\" ?>\n<C:calendar-multiget xmlns:D=\"DAV:\" xmlns:C=\"urn:ietf:params:xml:ns:caldav\">\n   <D:prop>\n       <D:getetag/>\n       <C:calendar-data/>\n   </D:prop> \n"
                + xmlBuilder.toString() + "</C:calendar-multiget>";

        // The result stays typed as InputStream because queryCalendarReport declares a streaming
        // response.
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .queryCalendarReport(headMaps, WelinkCoreApi.getInstance().getDomain(), AccountUtil.getUserName(), body)
                .submit();
    }

    @Override
    public HttpCall<String> getCalendarBodyList(String bodys) {
        RedirectProxy.Result result = RedirectProxy.redirect("getCalendarBodyList(java.lang.String)", new Object[]{bodys},
                this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // Builds nothing itself: bodys is passed unchanged as the JSON body of the coshare sync
        // POST for the signed-in user.
        Map<String, String> headMaps = getHeaderMap();
        headMaps.put("Content-Type", "application/json");
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .postCoshareSync(headMaps, WelinkCoreApi.getInstance().getDomain(), AccountUtil.getUserName(), bodys)
                .submit();
    }

    @Override
    public HttpCall<String> getCalendarListByTimeNew(String start, String end) {
        RedirectProxy.Result result = RedirectProxy.redirect("getCalendarListByTimeNew(java.lang.String,java.lang.String)",
                new Object[]{start, end}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // Fetches the same coshare sync resource as getCalendarBodyList, but through GET, with the
        // range given as query parameters instead of a body.
        Map<String, String> headMaps = getHeaderMap();
        headMaps.put("Content-Type", "application/json");
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .getCoshareSync(headMaps, WelinkCoreApi.getInstance().getDomain(),
                        AccountUtil.getUserName(), start, end)
                .submit();
    }

    @Override
    public HttpCall deleteCalendar(String icsFileName) {
        RedirectProxy.Result result = RedirectProxy.redirect("deleteCalendar(java.lang.String)", new Object[]{icsFileName}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // Removes one file from the signed-in user's calendar path; only the token and tenant
        // headers are sent, with no Content-Type.
        Map<String, String> headMaps = getHeaderMap();
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .deleteUserCalendar(headMaps, WelinkCoreApi.getInstance().getDomain(), AccountUtil.getUserName(), icsFileName)
                .submit();
    }

    @Override
    public HttpCall getCalendarByUuid(String uuId) {
        RedirectProxy.Result result = RedirectProxy.redirect("getCalendarByUuid(java.lang.String)", new Object[]{uuId},
                this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // Depth: 1 is added as in the multiget query, and uuId fills the uid path segment.
        Map<String, String> headMaps = getHeaderMap();
        headMaps.put("Depth", "1");
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .getCalendarByUid(headMaps, WelinkCoreApi.getInstance().getDomain(), AccountUtil.getUserName(), uuId)
                .submit();
    }

    @Override
    public HttpCall createCalendar(String icsFile, String body) {
        RedirectProxy.Result result = RedirectProxy.redirect("createCalendar(java.lang.String,java.lang.String)",
                new Object[]{icsFile, body}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // icsFile names the entry under the user's calendar path and body is its iCalendar text,
        // which is why the content type is text/calendar.
        Map<String, String> headMaps = getHeaderMap();
        headMaps.put("Content-Type", "text/calendar");
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .updateCalendar(headMaps, WelinkCoreApi.getInstance().getDomain(), AccountUtil.getUserName(), icsFile, body)
                .submit();
    }

    /**
     * 分享日程给他人
     */
    @Override
    public HttpCall shareCalendar(String peopleId, String icsFileName, String body) {
        RedirectProxy.Result result = RedirectProxy.redirect("shareCalendar(java.lang.String,java.lang.String,java.lang.String)",
                new Object[]{peopleId, icsFileName, body}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // peopleId, not the signed-in user name, fills the path user, so the file is written under
        // that person's share/calendar path.
        Map<String, String> headMaps = getHeaderMap();
        headMaps.put("Content-Type", "text/calendar");
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .updateShareCalendar(headMaps, WelinkCoreApi.getInstance().getDomain(), peopleId, icsFileName, body)
                .submit();
    }

    /**
     * 接收共享日历
     */
    @Override
    public HttpCall receiveSharedCalendar(String uid, String shareId) {
        RedirectProxy.Result result = RedirectProxy.redirect("receiveSharedCalendar(java.lang.String,java.lang.String)",
                new Object[]{uid, shareId}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // The arguments shift roles here: uid becomes the icsFileName path segment and shareId is
        // sent as the whole request body, labelled text/calendar.
        Map<String, String> headMaps = getHeaderMap();
        headMaps.put("Content-Type", "text/calendar");
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .acceptShareCalendar(headMaps, WelinkCoreApi.getInstance().getDomain(),
                        AccountUtil.getUserName(), uid, shareId)
                .submit();
    }

    /**
     * 分享查询
     */
    @Override
    public HttpCall receiverViewDetail(String peopleId, String uid) {
        RedirectProxy.Result result = RedirectProxy.redirect("receiverViewDetail(java.lang.String,java.lang.String)",
                new Object[]{peopleId, uid}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // The signed-in user is the receiver, peopleId the sharer and uid the file name. For
        // example, user u, peopleId p and uid x give /calendar/dav/u/share/p/x.
        Map<String, String> headMaps = getHeaderMap();
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .getSharedCalendar(headMaps, WelinkCoreApi.getInstance().getDomain(), AccountUtil.getUserName(), peopleId, uid)
                .submit();
    }

    /**
     * 转发日程
     */
    @Override
    public HttpCall forwardCalendar(String body) {
        RedirectProxy.Result result = RedirectProxy.redirect("forwardCalendar(java.lang.String)", new Object[]{body}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // The whole forwarded item is the body, posted as text/calendar to the signed-in user's
        // Outbox, and no file name is involved.
        Map<String, String> headMaps = getHeaderMap();
        headMaps.put("Content-Type", "text/calendar");
        return HttpServiceFactory.getInstance().create(CalendarService.class)
                .createOutboxEntry(headMaps, WelinkCoreApi.getInstance().getDomain(), AccountUtil.getUserName(), body)
                .submit();
    }

    @Override
    public HttpCall queryConferenceLimitTime(String tenantId) {
        RedirectProxy.Result result = RedirectProxy.redirect("queryConferenceLimitTime(java.lang.String)",
                new Object[]{tenantId}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // Uses the same headers as the other conference calls; tenantId comes from the caller
        // rather than from AccountUtil and is the only query parameter.
        Map<String, String> headerMap = getConferenceHeader();
        headerMap.put("Content-Type", "application/json");
        return HttpServiceFactory.getInstance().create(CalendarService.class).getFeatureQuota(headerMap, WelinkCoreApi.getInstance()
                .getDomain(), tenantId).submit();
    }

    @Override
    public HttpCall queryConference(String confId, String body) {
        RedirectProxy.Result result = RedirectProxy.redirect("queryConference(java.lang.String,java.lang.String)",
                new Object[]{confId, body}, this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (HttpCall) result.result;
        }
        // Starts from a new map instead of getConferenceHeader, so that helper's redirect check is
        // never reached on this path. meetingType is sent as an empty string and confDetail is
        // fixed at 1.
        Map<String, String> headerMap = new HashMap<String, String>();
        headerMap.put("Content-Type", "application/json");
        return HttpServiceFactory.getInstance().create(CalendarService.class).updateConferenceInfo(headerMap,
                WelinkCoreApi.getInstance().getDomain(),
                confId,
                body,
                "",
                1).submit();
    }

    /**
     * Returns a new mutable map on each call so callers can add Content-Type to it; in its plain
     * path the map is empty.
     */
    private Map<String, String> getConferenceHeader() {
        RedirectProxy.Result result = RedirectProxy.redirect("getConferenceHeader()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (Map) result.result;
        }
        HashMap<String, String> map = new HashMap<String, String>();
        return map;
    }

    /**
     * 请求头
     */
    private Map<String, String> getHeaderMap() {
        RedirectProxy.Result result = RedirectProxy.redirect("getHeaderMap()", new Object[0], this,
                RedirectController.com_huawei_welink_calendar_model_manager_cloud_CloudServerDAOImpl$PatchRedirect);
        if (result.isSupport) {
            return (Map) result.result;
        }
        // Authorization is added only when the token is non-empty, and TextUtils.isEmpty treats
        // null as empty too, so a missing token sends no header rather than a blank one.
        // X-WLK-Tenant-ID is always put with whatever AccountUtil.getTenantId returns. Because the
        // map is new on each call, a Content-Type or Depth added by one method never reaches
        // another request.
        String token = AccountUtil.getToken();
        HashMap<String, String> headerMaps = new HashMap<String, String>();
        if (!TextUtils.isEmpty(token)) {
            headerMaps.put("Authorization", token);
        }
        headerMaps.put("X-WLK-Tenant-ID", AccountUtil.getTenantId());
        return headerMaps;
    }

}
