package com.huawei.works.publicaccount.network;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitHelper;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.network.api.PubsubApi;
import com.huawei.works.publicaccount.network.callback.ApiCallback;
import com.huawei.works.publicaccount.network.callback.RequestCallback;

/**
 * Recommendation and unfollow requests to the public-account server. cancel stops the last one.
 */
public class PubsubService {
    private RetrofitHelper.Call<String> current;

    static PubsubApi api() {
        return RetrofitHelper.getInstance().create(PubsubApi.class);
    }

    public void getInvitePubsubList(RetrofitResponseListener<String> listener) {
        current = api().getInvitePubsubList();
        current.enqueue(listener);
    }

    public void deleteInvitePubsub(String nodeId, RetrofitResponseListener<String> listener) {
        current = api().deleteInvitePubsub(nodeId);
        current.enqueue(listener);
    }

    /**
     * Unfollows on the server; on success the account is kept as not followed.
     */
    public void unsubscribe(final PubsubEntity entity, final RequestCallback<PublicNumSubscriptionEntity> callback) {
        current = api().unsubscribe(entity.pubsubId);
        send(current, new ApiCallback<PublicNumSubscriptionEntity>() {
            @Override
            public void onResponse(PublicNumSubscriptionEntity result) {
                if (result != null && result.isSuccess()) {
                    entity.isSubscribe = "0";
                    entity.isSubscribed = false;
                    PubsubManager.getInstance().savePubsub(entity);
                }
                callback.onResponse(result);
            }

            @Override
            public void onError(Exception exception) {
                callback.onError(exception);
            }
        });
    }

    public void cancel() {
        if (current != null) {
            current.cancel();
        }
    }

    static void send(RetrofitHelper.Call<String> call, final ApiCallback<PublicNumSubscriptionEntity> callback) {
        call.enqueue(new RetrofitResponseListener<String>() {
            @Override
            public void onResponse(RetrofitResponse<String> response) {
                PublicNumSubscriptionEntity result;
                try {
                    result = new Gson().fromJson(response.getResult(), PublicNumSubscriptionEntity.class);
                } catch (JsonParseException e) {
                    callback.onError(e);
                    return;
                }
                callback.onResponse(result);
            }

            @Override
            public void onFailure(BaseException exception) {
                callback.onError(exception);
            }
        });
    }
}
