package com.huawei.works.publicaccount.network;

import com.huawei.works.publicaccount.entity.PublicNumSubscriptionEntity;
import com.huawei.works.publicaccount.network.callback.ApiCallback;

/**
 * Follow requests to the public-account server.
 */
public class PubsubRequest {
    public void requestSubscribe(String nodeId, String type, ApiCallback<PublicNumSubscriptionEntity> callback) {
        PubsubService.send(PubsubService.api().subscribe(nodeId, type), callback);
    }
}
