package com.huawei.works.contact.task.api;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Member accounts of departments, roles and external tenants (contacts server). */
public interface DeptUserAccountApi {
    @GET("contacts/v1/dept/accounts")
    HttpRequest<String> getDeptUserAccounts(@Query("deptCode") String deptCode, @Query("iterator") String iterator, @Query("pageSize") int pageSize);

    @GET("contacts/v1/dept/accounts/all")
    HttpRequest<String> getDeptAllUserAccounts(@Query("deptCode") String deptCode, @Query("iterator") String iterator, @Query("pageSize") int pageSize);

    @GET("contacts/v1/role/children")
    HttpRequest<String> getRoleIds(@Query("roleId") String roleId, @Query("iterator") String iterator, @Query("pageSize") int pageSize);

    @GET("contacts/v1/role/accounts")
    HttpRequest<String> getRoleUserAccountList(@Query("roleId") String roleId, @Query("iterator") String iterator, @Query("pageSize") int pageSize);

    @POST("contacts/v1/role/count")
    HttpRequest<String> getRoleCount(@Body String body);

    @GET("contacts/v1/external/friends/accounts")
    HttpRequest<String> getExtTenantFriends(@Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    @GET("contacts/v1/external/tenant/accounts")
    HttpRequest<String> getExtTenantUserList(@Query("tenantId") String tenantId, @Query("iterator") String iterator, @Query("pageSize") int pageSize);
}
