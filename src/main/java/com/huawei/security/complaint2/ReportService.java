package com.huawei.security.complaint2;

import com.huawei.it.w3m.core.http.HttpCall;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * The report service of the gateway: takes a report (ReportInfo as JSON) and answers with its code.
 */
public interface ReportService {
    @POST("mcloud/mag/ProxyForText/feedback/v1/report")
    @Headers({"Content-Type: application/json"})
    HttpCall<String> commitReportNew(@HeaderMap Map<String, String> headers, @Body String body);
}
