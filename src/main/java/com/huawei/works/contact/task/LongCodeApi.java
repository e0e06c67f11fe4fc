package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** The short-code services: a shared card's short code gives the long code, the address the card opens. */
public interface LongCodeApi {
    /** The open platform's codes (domain empty or open.*). */
    @GET("contacts/v1/shortcode")
    HttpRequest<String> getLongCode(@Query("shortCode") String shortCode, @Query("domain") String domain);

    /** The codes a tenant's own domain gave out. */
    @GET("contacts/v1/shortcode/domain")
    HttpRequest<String> getDomainLongCode(@Query("domain") String domain, @Query("shortCode") String shortCode);
}
