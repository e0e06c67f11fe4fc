package com.huawei.works.contact.task;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The contacts server's REST interfaces that the requests of this package reach. */
public interface ContactApi {
    interface BatchUserApi {
        @POST("contacts/v1/users/batch")
        HttpRequest<String> getBatchUserInfo(@Body String body, @Query("cloud") String cloud);

        @GET("contacts/v1/external/friends")
        HttpRequest<String> getExternalFriends(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        @GET("contacts/v1/external/tenants")
        HttpRequest<String> getExternalTenants(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("cloud") String cloud);

        @GET("contacts/v1/external/companies")
        HttpRequest<String> queryExternalCompanies(@Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("cloud") String cloud);

        @GET("contacts/v1/users/mobile")
        HttpRequest<String> searchByMobile(@Query("mobile") String mobile, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        @POST("contacts/v1/external/friends/delete")
        HttpRequest<String> deleteExternalFriend(@Body String body);

        @POST("contacts/v1/external/friends/remark")
        HttpRequest<String> setRemarkForExternalFriend(@Body String body);
    }

    interface ConferenceListApi {
        @POST("contacts/v1/conference/terminals")
        HttpRequest<String> queryConferences(@Body String body);

        @POST("contacts/v1/conference/terminals/hybrid")
        HttpRequest<String> queryHybridCloudConferences(@Body String body);

        @POST("contacts/v1/conference/terminals/search")
        HttpRequest<String> queryTerminals(@Body String body);

        @POST("contacts/v1/conference/terminals/hybrid/search")
        HttpRequest<String> queryTerminalsForHybridCloud(@Body String body);
    }

    interface CountryCodeApi {
        @GET("contacts/v1/country/codes")
        HttpRequest<String> query(@Query("cloud") String cloud);
    }

    interface DeleteInvitedApi {
        @POST("contacts/v1/invites/accept")
        HttpRequest<String> acceptInvited(@Body String body);

        @GET("contacts/v1/invites")
        HttpRequest<String> getNewInvites(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

        @GET("contacts/v1/code/long")
        HttpRequest<String> getLongCode(@Query("shortCode") String shortCode, @Query("type") String type, @Query("domain") String domain);
    }

    interface ExternalUsersApi {
        @POST("contacts/v1/external/users")
        HttpRequest<String> get(@Body String body);
    }

    interface GetFollowAccountListApi {
        @GET("contacts/v1/follow/accounts")
        HttpRequest<String> getFollowAccountList(@Query("sourceType") int sourceType);
    }

    interface OrgManagerApi {
        @GET("contacts/v1/org/managers")
        HttpRequest<String> getOrgManagers(@Query("deptCode") String deptCode, @Query("userAccount") String userAccount);
    }

    interface SetRemarkAndSignApi {
        @POST("contacts/v1/user/remark")
        HttpRequest<String> setRemarkAndSign(@Body String body);

        @POST("contacts/v1/user/sign")
        HttpRequest<String> update(@Body String body, @Query("cloud") String cloud);
    }

    interface DeptUserAccountApi {
        @GET("contacts/v1/external/tenant/accounts")
        HttpRequest<String> getExtTenantUserList(@Query("tenantId") String tenantId, @Query("iterator") String iterator, @Query("pageSize") int pageSize);
    }

    interface TeamApi {
        @GET("contacts/v1/teams")
        HttpRequest<String> getTeams();

        @GET("contacts/v1/team/members")
        HttpRequest<String> getTeamMembers(@Query("teamId") String teamId);
    }

    interface OutsideContactApi {
        @GET("contacts/v1/outside/tags")
        HttpRequest<String> getTags();

        @POST("contacts/v1/outside/contacts")
        HttpRequest<String> update(@Body String body);
    }
}
