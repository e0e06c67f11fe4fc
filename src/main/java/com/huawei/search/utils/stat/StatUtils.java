/*
 * Shared helpers for search statistics: looking up module display names, generating span ids, and
 * sending events through PrivilegeStrings. The report methods write the "obj" name into the
 * caller's map and, depending on the variant, add fixed device fields and the tenant and user ids
 * from UserSession before sending. reportCost and reportError build fresh maps and go through
 * reportEvent. toErrorInfo turns a retrofit Response into the MethodErrorInfo that
 * SearchEventReporter's query reports consume.
 */
package com.huawei.search.utils.stat;

import com.huawei.analysis.stat.report.api.PrivilegeStrings;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.search.SearchModule;
import com.huawei.search.session.UserSession;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import retrofit2.Response;

/**
 * 统计工具类
 */

public class StatUtils {
    /**
     * Maps a module type code to its display name, filled once by an anonymous HashMap subclass;
     * the shown code only reads it after that.
     */
    private static Map<String, String> moduleNames = new HashMap<String, String>() {
        {
            put("home", "首页");
            put("result", "结果页");
            put("all", "全部");
            put("contact", "联系人");
            put("room", "群组");
            put("know", "知识");
            put("community", "社区");
            put("pubsub", "公众号");
            put("chatrecord", "聊天记录");
            put("live", "直播");
            put("notice", "公司公文");
            put("organization", "组织");
            put("fav", "收藏");
            put("file", "文件");
            put("note", "云笔记");
            put("calendar", "日历");
            put("custom", "企业自定义");
            put("attendance", "待办");
            put("product", "产品");
        }
    };

    private static void addCommonParams(Map<String, String> params) {
        // These fixed values overwrite any entries with the same keys that the caller already put
        // in the map.
        params.put("device", "android");
        params.put("is_whitelist", "1");
        params.put("version_time", "20191120");
    }

    private static void addUserParams(Map<String, String> params) {
        // The singleton is read on every report, so ids reflect the current session; HashMap
        // accepts null if either id is unset.
        params.put("tenant_id", UserSession.getInstance().getTenantId());
        params.put("user_id", UserSession.getInstance().getUserId());
    }

    public static String getModuleName(String type) {
        // Returns null for an unknown or null type.
        return moduleNames.get(type);
    }

    /**
     * UUID without the hyphens.
     */
    public static String generateSpanId() {
        // The canonical UUID string is 36 characters with hyphens at indexes 8, 13, 18 and 23, and
        // the five substrings skip exactly those, leaving 32 hex characters (8+4+4+4+12).
        String spanId = UUID.randomUUID().toString();
        StringBuilder sb = new StringBuilder();
        sb.append(spanId.substring(0, 8));
        sb.append(spanId.substring(9, 13));
        sb.append(spanId.substring(14, 18));
        sb.append(spanId.substring(19, 23));
        sb.append(spanId.substring(24));
        return sb.toString();
    }

    public static void reportEvent(String eventId, String eventName, Map<String, String> params) {
        params.put("obj", eventName);
        addCommonParams(params);
        addUserParams(params);
        PrivilegeStrings.onEvent(SearchModule.getHostContext(), eventId, params);
    }

    /**
     * Adds only tenant and user ids, not the device fields.
     */
    public static void reportEventUserOnly(String eventId, String eventName, Map<String, String> params) {
        params.put("obj", eventName);
        addUserParams(params);
        PrivilegeStrings.onEvent(SearchModule.getHostContext(), eventId, params);
    }

    public static void reportEventWithAllParams(String eventId, String eventName, Map<String, String> params) {
        params.put("obj", eventName);
        addCommonParams(params);
        addUserParams(params);
        PrivilegeStrings.onEvent(SearchModule.getHostContext(), eventId, params);
    }

    public static void reportTimedEvent(String eventId, String eventName, Map<String, String> params, long startTime) {
        params.put("obj", eventName);
        addCommonParams(params);
        addUserParams(params);
        // The start time is passed to onEventDuration as its own argument, not put into params.
        PrivilegeStrings.onEventDuration(SearchModule.getHostContext(), eventId, startTime, params);
    }

    /**
     * Reports how long a request of the named category took.
     */
    public static void reportCost(String name, long startTime, long endTime) {
        Map<String, String> params = new HashMap<>();
        params.put("name", name);
        // Cost is endTime minus startTime, e.g. 1500 and 1850 give "350"; swapped arguments give a
        // negative value.
        params.put("cost", String.valueOf(endTime - startTime));
        reportEvent("search_request_cost", "搜索请求耗时", params);
    }

    /**
     * Reports a failed request: the app's error code, what was asked and the failure.
     */
    public static void reportError(int code, String name, BaseException e) {
        Map<String, String> params = new HashMap<>();
        params.put("code", String.valueOf(code));
        params.put("name", name);
        // The error is the exception's code and message joined by a space, e.g. "404 timeout"; a
        // null exception gives an empty string, and a null message appears as the text "null".
        params.put("error", e == null ? "" : e.getErrorCode() + " " + e.getMessage());
        reportEvent("search_request_error", "搜索请求失败", params);
    }

    /**
     * How a request ended, as the query report carries it; null when it got no response.
     */
    public static MethodErrorInfo toErrorInfo(Response<String> response) {
        if (response == null) {
            return null;
        }
        MethodErrorInfo info = new MethodErrorInfo();
        // Taken from the raw OkHttp request behind the response, not from the caller's request
        // parameters.
        info.url = response.raw().request().url().toString();
        info.code = String.valueOf(response.code());
        info.detail = "";
        info.message = response.message();
        return info;
    }
}
