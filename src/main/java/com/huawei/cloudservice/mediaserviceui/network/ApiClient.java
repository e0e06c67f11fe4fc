package com.huawei.cloudservice.mediaserviceui.network;

import com.huawei.cloudservice.mediaserviceui.conference.bean.AgcTokenReq;
import com.huawei.cloudservice.mediaserviceui.conference.bean.BaseResponse;
import com.huawei.cloudservice.mediaserviceui.conference.bean.CreateConfReq;
import com.huawei.cloudservice.mediaserviceui.conference.bean.CreateConfResponse;
import com.huawei.cloudservice.mediaserviceui.conference.bean.PushReq;
import com.huawei.cloudservice.mediaserviceui.conference.bean.QueryByCodeRes;
import com.huawei.cloudservice.mediaserviceui.conference.bean.WebinarQueryConferenceReq;
import com.huawei.it.w3m.core.http.RetrofitCall;
import com.huawei.it.w3m.core.http.RetrofitManager;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The media service gateway's meeting calls: access tokens for signed-in users, guests and users of other
 * accounts, creating a call's meeting, the look-up of a meeting by its code, and pushing a call's notification to
 * accounts, at the app's gateway host.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public Api getApi() {
        return RetrofitManager.getInstance().create(Api.class);
    }

    /**
     * The gateway's calls.
     */
    public interface Api {
        @GET("wiseconference/v1/token/login")
        RetrofitCall<BaseResponse<String>> queryLoginToken(@Query("account") String account);

        @GET("wiseconference/v1/token/anonymous")
        RetrofitCall<BaseResponse<String>> queryAnonymousToken(@Query("account") String account);

        @POST("wiseconference/v1/token/agc")
        RetrofitCall<BaseResponse<String>> queryAgcToken(@Header("X-User-Id") String userId, @Body AgcTokenReq body);

        @POST("wiseconference/v1/conferences")
        RetrofitCall<CreateConfResponse> createConference(@Header("X-User-Id") String userId, @Body CreateConfReq body);

        @POST("wiseconference/v1/conferences/query-by-code")
        RetrofitCall<QueryByCodeRes> queryByCode(@Header("X-User-Id") String userId,
            @Body WebinarQueryConferenceReq body);

        @POST("wiseconference/v1/conferences/query-by-code/anonymous")
        RetrofitCall<QueryByCodeRes> queryByCodeAnonymous(@Header("X-User-Id") String userId,
            @Body WebinarQueryConferenceReq body);

        @POST("wiseconference/v1/push")
        RetrofitCall<BaseResponse<String>> sendPush(@Header("X-User-Id") String userId, @Body PushReq body);
    }
}
