package com.huawei.works.videolive.common.http;

import com.huawei.it.w3m.core.exception.BaseException;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.works.videolive.common.api.LiveApi;
import com.huawei.works.videolive.common.api.LiveHttpCallback;
import com.huawei.works.videolive.common.entity.LiveDetail;
import com.huawei.works.videolive.common.entity.RtmToken;

/**
 * The live server's calls in the HttpCallback form; they go through LiveApi.
 */
public class LiveHttpManager {
    private static final LiveHttpManager INSTANCE = new LiveHttpManager();

    public static LiveHttpManager getInstance() {
        return INSTANCE;
    }

    public void getLiveDetail(String id, HttpCallback<LiveDetail> callback) {
        LiveApi.getInstance().getLiveDetail(id, forward(callback));
    }

    public void getRtmToken(String account, String deviceType, HttpCallback<RtmToken> callback) {
        LiveApi.getInstance().getRtmToken(account, deviceType, forward(callback));
    }

    private static <T> LiveHttpCallback<T> forward(HttpCallback<T> callback) {
        return new LiveHttpCallback<T>() {
            @Override
            public void onSuccess(RetrofitResponse<String> response, T result) {
                callback.onSuccess(response, result);
            }

            @Override
            public void onFailure(BaseException error) {
                callback.onFailure(error);
            }
        };
    }
}
