package com.huawei.works.publicaccount.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitHelper;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;
import com.huawei.it.w3m.login.manager.LoginManager;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.common.utils.MsgSaveHelper;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity;
import com.huawei.works.publicaccount.network.response.PubsubResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.huawei.works.publicaccount.network.callback.ApiCallback;

/**
 * Follow requests to the public-account server.
 */
public class PubsubRequest {
    /** Accounts whose follow request is on its way. */
    public static final java.util.Set<String> requestingIds = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private RetrofitHelper.Call<String> current;

    /** Follows the account (from the group given, "" for none); the reply comes to the callback. */
    public void addSubscribe(final String nodeId, String groupId, final ApiCallback callback) {
        requestingIds.add(nodeId);
        current = PubsubService.api().subscribe(nodeId, "add_pubsub");
        PubsubService.send(current, new ApiCallback<PublicNumSubscriptionEntity>() {
            @Override
            public void onResponse(PublicNumSubscriptionEntity result) {
                requestingIds.remove(nodeId);
                callback.onResponse(result);
            }

            @Override
            public void onError(Exception exception) {
                requestingIds.remove(nodeId);
                callback.onError(exception);
            }
        });
    }

    /** Sends a menu command of the account; the reply is the account's answer message. */
    public void request(String nodeId, String param, RetrofitResponseListener<String> listener) {
        current = PubsubService.api().sendMenuCommand(nodeId, param);
        current.enqueue(listener);
    }

    /** Sends the user's message (type and content) to the account. */
    public void sendContentCommand(String nodeId, String msgType, String content, RetrofitResponseListener<String> listener) {
        current = PubsubService.api().sendMessage(nodeId, msgType, content);
        current.enqueue(listener);
    }

    /**
     * Uploads a file of the user's message to the server's store named by resourcePath; the reply gives the
     * stored file's document id (docId).
     */
    public void uploadFile(String filePath, String resourcePath, RetrofitResponseListener<String> listener) {
        java.io.File file = new java.io.File(filePath);
        current = PubsubService.api().uploadResource(resourcePath, file.getName(),
                okhttp3.RequestBody.create(file, okhttp3.MediaType.parse("image/jpeg")));
        current.enqueue(listener);
    }

    /** Tells the server that the user saw the message (state "Y"); runs on the calling thread. */
    public void updateVisitState(String msgId, String state) {
        PubsubService.api().updateVisitState(msgId, state).execute();
    }

    /** The account the request names (its node id), fetched from the server on the calling thread. */
    public PubsubResult<List<PubsubEntity>> queryPubsubList(RequestBuilder request) {
        RetrofitResponse<String> response = PubsubService.api().getAccount(request.url).execute();
        if (response.getResponse() == null || !response.getResponse().isSuccessful()) {
            Exception error = response.getException();
            return new PubsubResult<>(null, error == null ? new java.io.IOException("HTTP "
                    + (response.getResponse() == null ? "" : response.getResponse().code())) : error);
        }
        try {
            String data = new JSONObject(response.getResult()).optString("data", "[]");
            PubsubEntity[] entities = new Gson().fromJson(data, PubsubEntity[].class);
            if (entities == null) {
                return new PubsubResult<>(null, new JSONException("data " + data));
            }
            List<PubsubEntity> list = new ArrayList<>(Arrays.asList(entities));
            for (PubsubEntity entity : list) {
                entity.isSubscribed = "1".equals(entity.isSubscribe);
            }
            return new PubsubResult<>(list, null);
        } catch (JSONException | JsonParseException e) {
            return new PubsubResult<>(null, e);
        }
    }

    /**
     * Asks an official account for its welcome message and keeps it with the account's chat-list row; other
     * accounts send none.
     */
    public void requestWelcomeMessage(final PubsubEntity entity, boolean force, boolean official) {
        if (!official) {
            return;
        }
        current = PubsubService.api().requestAutoReply(entity.pubsubId, "text", LoginManager.getInstance().getTenantId());
        current.enqueue(new RetrofitResponseListener<String>() {
            @Override
            public void onResponse(RetrofitResponse<String> response) {
                try {
                    String result = response.getResult();
                    if (result != null && !result.isEmpty()) {
                        JSONObject body = new JSONObject(result);
                        if (!body.optString("Content").isEmpty()) {
                            MsgSaveHelper.saveMessage(entity.pubsubId, body);
                        }
                    }
                } catch (JSONException e) {
                    LogUtils.error("PubsubRequest", "welcome " + e.getMessage());
                }
            }

            @Override
            public void onFailure(BaseException exception) {
                LogUtils.error("PubsubRequest", "welcome " + exception.getMessage());
            }
        });
    }

    /** Stops the request on its way. */
    public void cancel() {
        if (current != null) {
            current.cancel();
        }
    }

    public void requestSubscribe(String nodeId, String type, ApiCallback<PublicNumSubscriptionEntity> callback) {
        PubsubService.send(PubsubService.api().subscribe(nodeId, type), callback);
    }
}
