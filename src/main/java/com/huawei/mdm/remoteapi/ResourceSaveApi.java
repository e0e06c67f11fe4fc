/*
 * Retrofit interface whose one call POSTs a caller-built JSON string as the request body to the
 * resource save endpoint and returns the raw response text.
 */
package com.huawei.mdm.remoteapi;

import com.huawei.it.w3m.core.http.HttpCall;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ResourceSaveApi {


    @Headers("Content-Type: application/json")
    @POST("/mcloud/mag/ProxyForText/wemiddle/api/v1/resources/save")
    HttpCall<String> saveResource(@Body String changeMailText);


}
