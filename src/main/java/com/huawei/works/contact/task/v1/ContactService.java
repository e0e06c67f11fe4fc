package com.huawei.works.contact.task.v1;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Contact groups ("commonly used" groupings) of the current user (contacts server). */
public interface ContactService {
    @GET("contacts/v1/groups")
    HttpRequest<String> getGroupList(@Query("pageNo") int pageNo);

    @GET("contacts/v1/group/users")
    HttpRequest<String> getGroupUserList(@Query("groupId") String groupId, @Query("pageNo") int pageNo);

    @GET("contacts/v1/user/groups")
    HttpRequest<String> getUserGroups(@Query("userId") String userId, @Query("pageNo") int pageNo);

    @POST("contacts/v1/group/detail")
    HttpRequest<String> getGroupDetail(@Body String body);

    @POST("contacts/v1/group/create")
    HttpRequest<String> createGrouping(@Body String body);

    @POST("contacts/v1/group/modify")
    HttpRequest<String> modifyGroup(@Body String body);

    @POST("contacts/v1/group/delete")
    HttpRequest<String> deleteGrouping(@Body String body);

    @POST("contacts/v1/group/move")
    HttpRequest<String> moveGroup(@Body String body);

    @POST("contacts/v1/group/users/add")
    HttpRequest<String> addGroupingUserList(@Body String body);

    @POST("contacts/v1/group/users/remove")
    HttpRequest<String> removeUserFromGroup(@Body String body);

    @POST("contacts/v1/group/users/move")
    HttpRequest<String> moveUserToGroup(@Body String body);
}
