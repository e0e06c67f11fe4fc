package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;

/** The cloud business card service (the card WeChat shows): authorizing it, and keeping its copy up to date. */
public interface CloudBusinessCardApi {
    @POST("contacts/v1/card/authorize")
    HttpRequest<String> authorize(@Body String body);

    @POST("contacts/v1/card/cloud")
    HttpRequest<String> upload(@Body String body);
}
