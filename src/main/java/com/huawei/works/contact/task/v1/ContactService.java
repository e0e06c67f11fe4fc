package com.huawei.works.contact.task.v1;

import com.huawei.it.w3m.core.http.HttpCall;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Contact groups ("commonly used" groupings) of the current user (contacts server). */
public interface ContactService {
    @GET("contacts/v1/groups")
    HttpCall<String> getGroupList(@Query("pageNo") int pageNo);

    @GET("contacts/v1/group/users")
    HttpCall<String> getGroupUserList(@Query("groupId") String groupId, @Query("pageNo") int pageNo);

    @GET("contacts/v1/user/groups")
    HttpCall<String> getUserGroups(@Query("userId") String userId, @Query("pageNo") int pageNo);

    @POST("contacts/v1/group/detail")
    HttpCall<String> getGroupDetail(@Body String body);

    @POST("contacts/v1/group/create")
    HttpCall<String> createGrouping(@Body String body);

    @POST("contacts/v1/group/modify")
    HttpCall<String> modifyGroup(@Body String body);

    @POST("contacts/v1/group/delete")
    HttpCall<String> deleteGrouping(@Body String body);

    @POST("contacts/v1/group/move")
    HttpCall<String> moveGroup(@Body String body);

    @POST("contacts/v1/group/users/add")
    HttpCall<String> addGroupingUserList(@Body String body);

    @POST("contacts/v1/group/users/remove")
    HttpCall<String> removeUserFromGroup(@Body String body);

    @POST("contacts/v1/group/users/move")
    HttpCall<String> moveUserToGroup(@Body String body);
}
