package com.huawei.cloudservice.mediaserviceui.network;

import com.huawei.cloudservice.mediaserviceui.conference.bean.BaseResponse;
import com.huawei.cloudservice.mediaserviceui.conference.bean.RtmToken;
import com.huawei.it.w3m.core.http.RetrofitCall;
import com.huawei.it.w3m.core.http.RetrofitManager;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The media service gateway's meeting chat sign-in (the chat token of a meeting), for a signed-in user and for
 * a guest, at the app's gateway host.
 */
public class WiseUfcAdapter {
    private static final WiseUfcAdapter INSTANCE = new WiseUfcAdapter();

    public static WiseUfcAdapter getInstance() {
        return INSTANCE;
    }

    public Service getService() {
        return RetrofitManager.getInstance().create(Service.class);
    }

    /**
     * The gateway's calls.
     */
    public interface Service {
        @GET("wiseconference/v1/chat/token")
        RetrofitCall<BaseResponse<RtmToken>> logToken(@Query("conferenceId") String conferenceId,
            @Query("account") String account, @Query("anonymous") String anonymous);

        @GET("wiseconference/v1/chat/join")
        RetrofitCall<BaseResponse<RtmToken>> joinConf(@Header("X-User-Id") String uuid,
            @Query("conferenceId") String conferenceId, @Query("account") String account);

        @GET("wiseconference/v1/chat/token/guest")
        RetrofitCall<BaseResponse<RtmToken>> logToken2(@Query("conferenceId") String conferenceId,
            @Query("account") String account, @Query("anonymous") String anonymous);
    }
}
