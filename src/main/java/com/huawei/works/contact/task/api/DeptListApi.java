package com.huawei.works.contact.task.api;

import com.huawei.it.w3m.core.http.HttpRequest;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** Departments of the organization and their members (contacts server). */
public interface DeptListApi {
    @GET("contacts/v1/dept/children")
    HttpRequest<String> getDeptList(@Query("deptCode") String deptCode, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("contacts/v1/dept/children")
    HttpRequest<String> getDeptListByPage(@Query("deptCode") String deptCode, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @GET("contacts/v1/dept/children/iterator")
    HttpRequest<String> getChildDeptList(@Query("deptCode") String deptCode, @Query("iterator") String iterator);

    @GET("contacts/v1/dept/members")
    HttpRequest<String> getDeptUserList(@Query("deptCode") String deptCode, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize, @Query("withManagers") int withManagers);

    @GET("contacts/v1/dept/members")
    HttpRequest<String> getMemberList(@Query("deptCode") String deptCode, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    @POST("contacts/v1/dept/info")
    HttpRequest<String> getDeptInfo(@Body String body);

    @POST("contacts/v1/dept/count")
    HttpRequest<String> getDeptCount(@Body String body);
}
