/*
 * Retrofit interface with one JSON GET that fetches the safe-screen configuration and returns the
 * response body as a string.
 */
package com.huawei.mdm.remoteapi;

import com.huawei.it.w3m.core.http.HttpCall;

import retrofit2.http.GET;
import retrofit2.http.Headers;

/**
 * 获取安全屏的api
 */
public interface SafeScreenConfigApi {
    @Headers("Content-Type: application/json")
    @GET("/mcloud/mag/wcms/mdm/v1/config/safeScreen")
    HttpCall<String> fetchSafeScreenConfig();
}
