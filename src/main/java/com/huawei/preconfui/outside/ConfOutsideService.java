package com.huawei.preconfui.outside;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.it.w3m.core.http.HttpResponse;
import com.huawei.preconfui.api.ApiProvider;
import com.huawei.preconfui.api.ConfApi;
import com.huawei.preconfui.model.BaseResponse;
import com.huawei.preconfui.outside.request.CancelConfRequest;
import com.huawei.preconfui.outside.request.ConfBookingRequest;
import com.huawei.preconfui.service.ServiceRouter;
import com.huawei.preconfui.utils.AppContext;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Booking, changing, cancelling and reading meetings for other parts, on the calling thread. Each
 * answer is the gateway's JSON, or {"code": error, "message": ...} when the call failed.
 */
public final class ConfOutsideService {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private ConfOutsideService() {
    }

    private static String token() {
        return ServiceRouter.getServerAddress(AppContext.getContext());
    }

    private static String answer(HttpResponse<?> response) {
        if (response.getException() != null) {
            JsonObject error = new JsonObject();
            error.addProperty("code", response.getException().getErrorCode());
            error.addProperty("message", response.getException().getMessage());
            return error.toString();
        }
        Object body = response.getBody();
        return body instanceof String ? (String) body : new Gson().toJson(body);
    }

    public static String bookConf(ConfBookingRequest request) {
        RequestBody body = RequestBody.create(new Gson().toJson(request), JSON);
        return answer(ConfApi.getInstance().service().createConf(token(), body).execute());
    }

    public static String editConf(ConfBookingRequest request, String bookingId) {
        RequestBody body = RequestBody.create(new Gson().toJson(request), JSON);
        return answer(ConfApi.getInstance().service().modifyConf(token(), bookingId, body).execute());
    }

    public static String cancelConf(CancelConfRequest request) {
        return answer(ApiProvider.getInstance().getApi()
                .deleteConf(token(), request.getConfId(), request.getMeetingType(), 0).execute());
    }

    /**
     * The body names the meeting: {"bookingId": ...}.
     */
    public static String getConfDetail(String body, String meetingType) {
        String bookingId = new Gson().fromJson(body, JsonObject.class).get("bookingId").getAsString();
        HttpResponse<BaseResponse<com.huawei.preconfui.model.ConfDetailResponse>> response =
                ApiProvider.getInstance().getApi().getMeetingDetail(token(), bookingId).execute();
        return answer(response);
    }
}
