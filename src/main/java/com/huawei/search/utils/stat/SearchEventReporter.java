/*
 * Builds analytics parameter maps for search queries and result clicks and sends them through
 * PrivilegeStrings.onEvent with the host context from SearchModule. reportClick goes through
 * buildClickParams, while the query reports go through buildQueryParams and are skipped when the
 * request is null or has no traceId. Each event carries the caller's traceId plus a fresh spanId
 * from StatUtils.generateSpanId. sendEvent adds the "obj" tag last, and no device or user fields
 * are added here, unlike StatUtils.reportEvent.
 */
package com.huawei.search.utils.stat;

import android.text.TextUtils;

import com.huawei.analysis.stat.report.api.PrivilegeStrings;
import com.huawei.search.SearchModule;
import com.huawei.search.http.RequestParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索请求与点击埋点工具类.
 */

public class SearchEventReporter {
    /**
     * reportClick passes its arguments straight through without checks, so a null clickInfo or
     * eventCode throws NullPointerException here.
     */
    private static Map<String, String> buildClickParams(ClickInfo clickInfo, SearchEventCode eventCode) {
        Map<String, String> map = new HashMap<>();
        map.put("traceId", clickInfo.getTraceId());
        map.put("spanId", StatUtils.generateSpanId());
        map.put("resultRemark", clickInfo.getResultRemark());
        map.put("bizEventModule", clickInfo.getBizEventModule());
        map.put("clickBizEventModule", clickInfo.getClickBizEventModule());
        map.put("bizEventCode", eventCode.getCode());
        map.put("bizEventDesc", eventCode.getDesc());
        map.put("bizEventMethodFrom", eventCode.getFrom());
        map.put("bizEventMethod", clickInfo.getBizEventMethod());
        // The record number is sent one-based, so a getClickRecordNo() of 0 is reported as "1".
        map.put("bizEventClickRecordNo", String.valueOf(clickInfo.getClickRecordNo() + 1));
        map.put("clickTime", String.valueOf(System.currentTimeMillis()));
        return map;
    }

    private static Map<String, String> buildQueryParams(RequestParams request,
            SearchEventCode eventCode, long startTime, MethodErrorInfo methodError) {
        Map<String, String> map = new HashMap<>();
        map.put("traceId", request.traceId);
        map.put("spanId", StatUtils.generateSpanId());
        // Falls back to the plain keyword when requestKeyword is null or empty.
        map.put("requestKeyword", TextUtils.isEmpty(request.requestKeyword) ? request.keyword : request.requestKeyword);
        map.put("bizEventModule", request.module);
        map.put("bizEventCode", eventCode.getCode());
        map.put("bizEventDesc", eventCode.getDesc());
        map.put("bizEventMethodFrom", eventCode.getFrom());
        // Error fields are added only when methodError is present; StatUtils.toErrorInfo returns
        // null when there was no response, so such reports carry no method or status fields. Its
        // detail field is never sent.
        if (methodError != null) {
            map.put("bizEventMethod", methodError.url);
            map.put("bizEventMethodErrorStatus", methodError.code);
            map.put("bizEventMethodErrorMsg", methodError.message);
        }
        // A startTime of 0 or below is replaced by the request's own start time, so
        // reportQueryTimed(request, code, error, 0) reports the same start as reportQuery.
        if (startTime <= 0) {
            startTime = request.startTime;
        }
        map.put("startTime", String.valueOf(startTime));
        // endTime is the moment the map is built, so the reported span runs from the start time up
        // to the report call.
        map.put("endTime", String.valueOf(System.currentTimeMillis()));
        return map;
    }

    private static void sendEvent(String eventId, String eventTag, Map<String, String> params) {
        // The caller's map is changed in place, and an existing "obj" entry is overwritten.
        params.put("obj", eventTag);
        PrivilegeStrings.onEvent(SearchModule.getHostContext(), eventId, params);
    }

    public static void reportClick(ClickInfo clickInfo, SearchEventCode eventCode) {
        sendEvent("search_globalsearch_query_result_click",
                "统一搜索插件点击事件", buildClickParams(clickInfo, eventCode));
    }

    public static void reportQuery(RequestParams request, MethodErrorInfo methodError, SearchEventCode eventCode) {
        // A null request or an empty traceId drops the event silently rather than sending one that
        // cannot be correlated.
        if (request != null && !TextUtils.isEmpty(request.traceId)) {
            sendEvent("search_globalsearch_query_request",
                    "统一搜索插件搜索查询事件", buildQueryParams(request, eventCode, request.startTime, methodError));
        }
    }

    public static void reportQueryAlt(RequestParams request, MethodErrorInfo methodError, SearchEventCode eventCode) {
        if (request != null && !TextUtils.isEmpty(request.traceId)) {
            sendEvent("search_globalsearch_query_request",
                    "统一搜索插件搜索查询事件", buildQueryParams(request, eventCode, request.startTime, methodError));
        }
    }

    /**
     * The explicit startTime wins only when it is positive; otherwise request.startTime is used.
     */
    public static void reportQueryTimed(RequestParams request, SearchEventCode eventCode, MethodErrorInfo methodError, long startTime) {
        if (request != null && !TextUtils.isEmpty(request.traceId)) {
            sendEvent("search_globalsearch_query_request",
                    "统一搜索插件搜索查询事件", buildQueryParams(request, eventCode, startTime, methodError));
        }
    }
}
