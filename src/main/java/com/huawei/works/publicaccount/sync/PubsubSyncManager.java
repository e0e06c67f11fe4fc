package com.huawei.works.publicaccount.sync;

import com.google.gson.Gson;
import com.huawei.it.w3m.core.eventbus.PublicAccountEvent;
import com.huawei.it.w3m.core.http.RetrofitHelper;
import com.huawei.it.w3m.core.http.RetrofitResponse;
import com.huawei.works.publicaccount.common.utils.LogUtils;
import com.huawei.works.publicaccount.common.utils.SpHelper;
import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.network.api.PubsubApi;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Brings the followed accounts on the device in line with the server. Runs on the caller's thread;
 * posts PublicAccountEvent code 3000 when done, 4000 when the server could not be reached.
 */
public class PubsubSyncManager {
    private static final PubsubSyncManager INSTANCE = new PubsubSyncManager();

    public static PubsubSyncManager getInstance() {
        return INSTANCE;
    }

    public synchronized void sync() {
        PublicAccountEvent event = new PublicAccountEvent();
        RetrofitResponse<String> response = RetrofitHelper.getInstance().create(PubsubApi.class).getSubscriptions().execute();
        if (response.getResponse() == null || !response.getResponse().isSuccessful()) {
            event.code = 4000;
            EventBus.getDefault().post(event);
            return;
        }
        try {
            String data = new JSONObject(response.getResult()).optString("data", "[]");
            PubsubEntity[] followed = new Gson().fromJson(data, PubsubEntity[].class);
            java.util.Set<String> ids = new java.util.HashSet<>();
            for (PubsubEntity entity : followed) {
                entity.isSubscribe = "1";
                entity.isSubscribed = true;
                ids.add(entity.pubsubId);
                PubsubManager.getInstance().savePubsub(entity);
            }
            for (PubsubEntity local : PubsubManager.getInstance().getAllPubsub()) {
                if (!ids.contains(local.pubsubId)) {
                    local.isSubscribe = "0";
                    local.isSubscribed = false;
                    PubsubManager.getInstance().savePubsub(local);
                }
            }
            SpHelper.getInstance().putBoolean("key_has_sync_pubsub", true);
            event.code = 3000;
        } catch (Exception e) {
            LogUtils.error("PubsubSyncManager", "sync " + e.getMessage());
            event.code = 4000;
        }
        EventBus.getDefault().post(event);
    }
}
