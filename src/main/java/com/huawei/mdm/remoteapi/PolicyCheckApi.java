/*
 * Retrofit interface whose one call issues a JSON GET asking the server whether the MDM policy may
 * be used.
 */
package com.huawei.mdm.remoteapi;

import com.huawei.it.w3m.core.http.HttpCall;

import retrofit2.http.GET;
import retrofit2.http.Headers;

public interface PolicyCheckApi {

    @Headers("Content-Type: application/json")
    @GET("/mcloud/mag/ProxyForText/feedback/mdm/canUseMdmPolicy")
    HttpCall<String> fetchMdmPolicyStatus();
}
