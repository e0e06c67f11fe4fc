package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Outside contacts kept by the server for the current user. */
public interface ExternalUsersApi {
    @GET("contacts/v1/external/local")
    HttpRequest<String> getLocalExternalUsers(@Query("type") int type);

    /** Adds people of other companies as the user's friends: a JSON list of {tenantId, account, source}. */
    @POST("contacts/v1/external/friends/add")
    HttpRequest<String> addExternalFriends(@Body String addList);
}
