package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Details of users in batches, and the avatar upload (contacts server). */
public interface BatchUserApi {
    @POST("contacts/v1/users/details")
    HttpRequest<String> getUserDetails(@Body String body, @Query("cloud") String cloud);

    @POST("contacts/v1/friends/details")
    HttpRequest<String> getFriendDetails(@Body String body, @Query("cloud") String cloud);

    @GET("contacts/v1/users/modified")
    HttpRequest<String> getModifiedUsers(@Query("timeStamp") long timeStamp, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("cloud") String cloud);

    @POST("contacts/v1/outer/users")
    HttpRequest<String> getOuterTenantUsers(@Body String body);

    @POST("contacts/v1/user/icon")
    HttpRequest<String> uploadUserIcon(@Body String body);

    @POST("contacts/v1/user/icon/cloud")
    HttpRequest<String> uploadCloudUserIcon(@Body String body);
}
