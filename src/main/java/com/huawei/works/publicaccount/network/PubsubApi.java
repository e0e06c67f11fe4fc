package com.huawei.works.publicaccount.network;

import com.huawei.it.w3m.core.http.RetrofitHelper;
import com.huawei.it.w3m.core.http.RetrofitResponseListener;

/**
 * Requests of the public-account server made outside the screens.
 */
public class PubsubApi<T> {
    private final boolean onMainThread;

    public PubsubApi() {
        this(false);
    }

    /**
     * A callback of a card button's request (see HttpManager); with onMainThread its results come on the main
     * thread.
     */
    public PubsubApi(boolean onMainThread) {
        this.onMainThread = onMainThread;
    }

    public boolean isOnMainThread() {
        return onMainThread;
    }

    /** The reply of a card button's request. */
    public void onResponse(T data) {
    }

    /** The request failed: HttpManager.ERROR_NETWORK or ERROR_SERVER. */
    public void onError(int errorType) {
    }

    /**
     * Asks an official account for its automatic reply (the welcome message) to the user.
     */
    public void requestAutoReply(String pubsubId, String msgType, String tenantId, RetrofitResponseListener<String> listener) {
        RetrofitHelper.getInstance().create(com.huawei.works.publicaccount.network.api.PubsubApi.class)
                .requestAutoReply(pubsubId, msgType, tenantId).enqueue(listener);
    }
}
