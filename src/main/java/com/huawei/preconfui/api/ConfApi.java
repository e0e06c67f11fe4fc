package com.huawei.preconfui.api;

import com.huawei.it.w3m.core.http.HttpCallback;
import com.huawei.it.w3m.core.http.RetrofitCall;
import com.huawei.it.w3m.core.http.RetrofitManager;

import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.AppContext;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Booking and changing meetings on the meeting gateway; the answers are the gateway's JSON.
 */
public class ConfApi {
    private static final ConfApi INSTANCE = new ConfApi();

    public static ConfApi getInstance() {
        return INSTANCE;
    }

    public Service service() {
        return RetrofitManager.getInstance().create(Service.class);
    }

    /**
     * Books a meeting (the request as JSON); the answer comes to the callback on the main thread.
     */
    public void createConf(String body, HttpCallback<String> callback) {
        service().createConf(ServiceRouter.getServerAddress(AppContext.getContext()),
                RequestBody.create(body, MediaType.get("application/json; charset=utf-8")))
                .setCallbackOnMain(true).setCallback(callback).execute();
    }

    /**
     * Changes a booked meeting (the request as JSON); the answer comes to the callback.
     */
    public void modifyConf(String bookingId, String body, HttpCallback<String> callback) {
        service().modifyConf(ServiceRouter.getServerAddress(AppContext.getContext()), bookingId,
                RequestBody.create(body, MediaType.get("application/json; charset=utf-8")))
                .setCallbackOnMain(true).setCallback(callback).execute();
    }

    /**
     * The booking calls of the gateway.
     */
    public interface Service {
        @POST("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/booking")
        RetrofitCall<String> createConf(@Header("X-Access-Token") String token, @Body RequestBody body);

        @PUT("ProxyForText/usg/meetingroom_common/api/meeting/v1/HWCloud/booking/{bookingId}")
        RetrofitCall<String> modifyConf(@Header("X-Access-Token") String token, @Path("bookingId") String bookingId,
                @Body RequestBody body);
    }
}
