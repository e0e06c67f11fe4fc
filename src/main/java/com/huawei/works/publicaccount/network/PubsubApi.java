package com.huawei.works.publicaccount.network;

import com.huawei.it.w3m.core.http.RetrofitHelper;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;

/**
 * Requests of the public-account server made outside the screens.
 */
public class PubsubApi {
    /**
     * Asks an official account for its automatic reply (the welcome message) to the user.
     */
    public void requestAutoReply(String pubsubId, String msgType, String tenantId, RetrofitResponseListener<String> listener) {
        RetrofitHelper.getInstance().create(com.huawei.works.publicaccount.network.api.PubsubApi.class)
                .requestAutoReply(pubsubId, msgType, tenantId).enqueue(listener);
    }
}
