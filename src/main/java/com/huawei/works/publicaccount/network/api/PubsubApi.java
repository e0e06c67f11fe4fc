package com.huawei.works.publicaccount.network.api;

import com.huawei.it.w3m.core.http.RetrofitHelper;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The public-account server's REST interface on the app's gateway.
 */
public interface PubsubApi {
    @GET("ProxyForText/pubsub/config")
    RetrofitHelper.Call<String> getPublicAccountConfig();

    @GET("ProxyForText/pubsub/accounts")
    RetrofitHelper.Call<String> getAllPublicAccounts();

    @GET("ProxyForText/pubsub/subscriptions")
    RetrofitHelper.Call<String> getSubscriptions();

    @GET("ProxyForText/pubsub/invites")
    RetrofitHelper.Call<String> getInvitePubsubList();

    @POST("ProxyForText/pubsub/invites/delete")
    RetrofitHelper.Call<String> deleteInvitePubsub(@Query("nodeId") String nodeId);

    @POST("ProxyForText/pubsub/subscribe")
    RetrofitHelper.Call<String> subscribe(@Query("nodeId") String nodeId, @Query("type") String type);

    @POST("ProxyForText/pubsub/unsubscribe")
    RetrofitHelper.Call<String> unsubscribe(@Query("nodeId") String nodeId);

    @POST("ProxyForText/pubsub/autoReply")
    RetrofitHelper.Call<String> requestAutoReply(@Query("nodeId") String nodeId, @Query("msgType") String msgType,
            @Query("tenantId") String tenantId);

    @GET("ProxyForText/pubsub/account")
    RetrofitHelper.Call<String> getAccount(@Query("nodeId") String nodeId);

    @POST("ProxyForText/pubsub/menu/command")
    RetrofitHelper.Call<String> sendMenuCommand(@Query("nodeId") String nodeId, @Query("param") String param);

    @POST("ProxyForText/pubsub/message/send")
    RetrofitHelper.Call<String> sendMessage(@Query("nodeId") String nodeId, @Query("msgType") String msgType,
            @Query(value = "content", encoded = true) String content);

    @POST("ProxyForText/pubsub/resource/upload")
    RetrofitHelper.Call<String> uploadResource(@Query("resourcePath") String resourcePath, @Query("fileName") String fileName,
            @Body RequestBody file);

    @POST("ProxyForText/pubsub/message/visit")
    RetrofitHelper.Call<String> updateVisitState(@Query("msgId") String msgId, @Query("state") String state);
}
