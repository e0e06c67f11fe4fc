package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/** Invitations of outside contacts and the industry list (contacts server). */
public interface DeleteInvitedApi {
    @POST("contacts/v1/invites/delete")
    HttpRequest<String> deleteInvitedItem(@Body String body);

    @GET("contacts/v1/industries")
    HttpRequest<String> getIndustryConfig();
}
