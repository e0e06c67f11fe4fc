package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Followed contacts and remarks of the current user (contacts server). */
public interface FavoriteContactsApi {
    @GET("contacts/v1/favorites")
    HttpRequest<String> getFavoriteUsers();

    /** {"action": "ADD"|"DEL", "users": [account...], "outUsers": [account...]} */
    @POST("contacts/v1/favorites/update")
    HttpRequest<String> updateFavorites(@Body String body);

    @GET("contacts/v1/remarks")
    HttpRequest<String> getUserRemarks(@Query("lastUpdateDate") long lastUpdateDate, @Query("pageSize") int pageSize);
}
