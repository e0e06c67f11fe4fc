package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The current user's own details (contacts server). */
public interface SetRemarkAndSignApi {
    @POST("contacts/v1/user/details/update")
    HttpRequest<String> uploadUserDetails(@Body String body, @Query("cloud") String cloud);
}
