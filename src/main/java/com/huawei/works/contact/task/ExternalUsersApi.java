package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.GET;
import retrofit2.http.Query;

/** Outside contacts kept by the server for the current user. */
public interface ExternalUsersApi {
    @GET("contacts/v1/external/local")
    HttpRequest<String> getLocalExternalUsers(@Query("type") int type);
}
