/*
 * Declares the three blocking Retrofit calls used to upload a complaint file: get an upload token
 * for an app type, register a file's metadata under a cloud user id, and PUT the file bytes. The
 * calls are used in that order, each feeding the next its token, owner id or target URL.
 */
package com.huawei.security.complaint2;

import com.huawei.security.report.modle.PreUploadBodyEntity;
import com.huawei.security.report.modle.PreUploadResponseEntity;
import com.huawei.security.report.modle.TokenResponseEntity;
import com.huawei.security.report.modle.UploadResponseEntity;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * complaints with upload service.
 */
public interface ComplaintApi {

    /**
     * Resolved against the client's base URL; the caller's access token arrives through the header
     * map, and appType fills the appId path segment.
     */
    @GET("api/v2/sso/{appId}")
    @Headers({"Content-Type: application/json"})
    Call<TokenResponseEntity> getToken(@HeaderMap Map<String, String> headers, @Path("appId") String appType);

    @PUT("api/v2/files/{ownerId}")
    @Headers({"Content-Type: application/json"})
    Call<PreUploadResponseEntity> preUpload(@HeaderMap Map<String, String> headers, @Body PreUploadBodyEntity preUploadBodyEntity, @Path("ownerId") String cloudUserId);

    @PUT
    Call<UploadResponseEntity> fileUpload(@Url String url, @Body RequestBody file);

}
