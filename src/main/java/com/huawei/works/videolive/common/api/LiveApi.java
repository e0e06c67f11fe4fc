package com.huawei.works.videolive.common.api;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitHelper;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;
import com.google.gson.reflect.TypeToken;
import com.huawei.works.videolive.common.entity.AccountResult;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.MessageBean;
import com.huawei.works.videolive.common.entity.RtmToken;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The live module's server calls (live/v1/...), at the app's gateway (the setting w3.api.host).
 */
public class LiveApi {
    private static final LiveApi INSTANCE = new LiveApi();
    private final Gson gson = new Gson();

    interface LiveService {
        @GET("live/v1/accounts")
        RetrofitHelper.Call<String> queryAccount(@Query("account") String account, @Query("type") int type);

        @GET("live/v1/lives/{id}")
        RetrofitHelper.Call<String> getLiveDetail(@Path("id") String id);

        @GET("live/v1/lives/{id}/subscription")
        RetrofitHelper.Call<String> getSubscribeStatus(@Path("id") String id);

        @POST("live/v1/lives/{id}/subscription")
        RetrofitHelper.Call<String> subscribe(@Path("id") String id);

        @DELETE("live/v1/lives/{id}/subscription")
        RetrofitHelper.Call<String> unsubscribe(@Path("id") String id);

        @GET("live/v1/lives/{id}/playurl")
        RetrofitHelper.Call<String> getPlayUrl(@Path("id") String id, @Query("line") int line);

        @GET("live/v1/lives/{id}/comments")
        RetrofitHelper.Call<String> getComments(@Path("id") String id, @Query("after") int after);

        @FormUrlEncoded
        @POST("live/v1/lives/{id}/comments")
        RetrofitHelper.Call<String> sendComment(@Path("id") String id, @Field("content") String content,
                @Field("anonymous") boolean anonymous);

        @GET("live/v1/lives/{id}/vods")
        RetrofitHelper.Call<String> getVods(@Path("id") String id);

        @GET("live/v1/rtm/token")
        RetrofitHelper.Call<String> getRtmToken(@Query("account") String account, @Query("deviceType") String deviceType);
    }

    public static LiveApi getInstance() {
        return INSTANCE;
    }

    /** A live's detail; null when the server knows no such live. */
    public void getLiveDetail(String id, LiveHttpCallback<LiveDetail> callback) {
        enqueue(service().getLiveDetail(id), callback, LiveDetail.class);
    }

    /** A live's replay: its detail with the clips (videoList); responseCode tells a refusal (7711508/7711509). */
    public void getVods(String id, LiveHttpCallback<LiveDetail> callback) {
        enqueue(service().getVods(id), callback, LiveDetail.class);
    }

    /** Whether the user subscribed to a live that has not started: "1" subscribed, "0" not. */
    public void getSubscribeStatus(String id, LiveHttpCallback<String> callback) {
        enqueue(service().getSubscribeStatus(id), callback, null);
    }

    /** Subscribes to a live; the answer is "success" or the server's refusal. */
    public void subscribe(String id, LiveHttpCallback<String> callback) {
        enqueue(service().subscribe(id), callback, null);
    }

    public void unsubscribe(String id, LiveHttpCallback<String> callback) {
        enqueue(service().unsubscribe(id), callback, null);
    }

    /** The address to pull a live's stream from on one of its lines ({"url": ..., "code": ..., "msg": ...}). */
    public void getPlayUrl(String id, int line, LiveHttpCallback<String> callback) {
        enqueue(service().getPlayUrl(id, line), callback, null);
    }

    /** The comments of a live after the first {@code after} ones, oldest first. */
    public void getComments(String id, int after, LiveHttpCallback<List<MessageBean>> callback) {
        service().getComments(id, after).enqueue(new RetrofitResponseListener<String>() {
            @Override
            public void onResponse(RetrofitResponse<String> response) {
                List<MessageBean> comments = gson.fromJson(response.getResult(),
                        new TypeToken<List<MessageBean>>() { }.getType());
                callback.onSuccess(response, comments);
            }

            @Override
            public void onFailure(BaseException error) {
                callback.onFailure(error);
            }
        });
    }

    public void sendComment(String id, String content, boolean anonymous, LiveHttpCallback<String> callback) {
        enqueue(service().sendComment(id, content, anonymous), callback, null);
    }

    /** The meeting chat's sign-in for this user and device. */
    public void getRtmToken(String account, String deviceType, LiveHttpCallback<RtmToken> callback) {
        enqueue(service().getRtmToken(account, deviceType), callback, RtmToken.class);
    }

    private LiveService service() {
        return RetrofitHelper.getInstance().create(LiveService.class);
    }

    /** Answers the body as it came (type null) or read as JSON into the type. */
    @SuppressWarnings("unchecked")
    private <T> void enqueue(RetrofitHelper.Call<String> call, LiveHttpCallback<T> callback, Class<T> type) {
        call.enqueue(new RetrofitResponseListener<String>() {
            @Override
            public void onResponse(RetrofitResponse<String> response) {
                String body = response.getResult();
                callback.onSuccess(response, type == null ? (T) body : gson.fromJson(body, type));
            }

            @Override
            public void onFailure(BaseException error) {
                callback.onFailure(error);
            }
        });
    }

    /** The people an account text names (type 2: an employee number, 1: an account name). */
    public void queryAccount(String account, int type, LiveHttpCallback<AccountResult> callback) {
        RetrofitHelper.getInstance().create(LiveService.class).queryAccount(account, type)
                .enqueue(new RetrofitResponseListener<String>() {
                    @Override
                    public void onResponse(RetrofitResponse<String> response) {
                        callback.onSuccess(response, gson.fromJson(response.getResult(), AccountResult.class));
                    }

                    @Override
                    public void onFailure(BaseException error) {
                        callback.onFailure(error);
                    }
                });
    }
}
