package com.huawei.works.publicaccount.common.utils;

import com.huawei.works.publicaccount.entity.PubsubEntity;
import com.huawei.works.publicaccount.manager.PubsubManager;
import com.huawei.works.publicaccount.sync.PubsubSyncManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The public accounts as the push handling needs them: an account by id, and the top settings kept in the cloud.
 */
public class PubsubHelper {
    /**
     * The account kept on the device; one not kept yet is fetched by a sync with the server first. Null when the
     * server does not know it either.
     */
    public static PubsubEntity loadPubsub(String nodeId) {
        PubsubEntity entity = PubsubManager.getInstance().queryPubsub(nodeId);
        if (entity == null) {
            PubsubSyncManager.getInstance().sync();
            entity = PubsubManager.getInstance().queryPubsub(nodeId);
        }
        return entity;
    }

    /**
     * The cloud settings of module 6 that keep the top accounts: "official_id_list_top", a JSON text mapping
     * each account id to "1" (top) or "0".
     */
    public static JSONArray buildTopSettings() throws JSONException {
        JSONObject tops = new JSONObject();
        for (PubsubEntity entity : PubsubManager.getInstance().getAllPubsub()) {
            tops.put(entity.pubsubId, entity.isTop ? "1" : "0");
        }
        JSONObject setting = new JSONObject();
        setting.put("key", "official_id_list_top");
        setting.put("value", tops.toString());
        return new JSONArray().put(setting);
    }
    public static com.huawei.works.publicaccount.entity.PubsubMessageEntity toPubsubMessage(
            com.huawei.works.publicaccount.entity.MsgEntity msg) {
        return CommonUtils.toPubsubMessage(msg);
    }

    /** A message kept as JSON (its stored form). */
    public static com.huawei.works.publicaccount.entity.MsgEntity parseMsgEntity(String json) {
        return new com.google.gson.Gson().fromJson(json, com.huawei.works.publicaccount.entity.MsgEntity.class);
    }

    /** Fetches the account again from the server into the local store. */
    public static void refreshPubsubInfo(String pubsubId) {
        CommonUtils.executor.execute(() -> PubsubSyncManager.getInstance().sync());
    }

    public static JSONArray buildTopStateSettings() throws JSONException {
        return buildTopSettings();
    }

    /** Marks the message with the key as read in the list and in the store. */
    public static void updateMessageState(java.util.List<com.huawei.works.publicaccount.entity.PubsubMessageEntity> messages,
            String key, String state, com.huawei.works.publicaccount.manager.ImageLoader store) {
        for (com.huawei.works.publicaccount.entity.PubsubMessageEntity entity : messages) {
            if (key.equals(CommonUtils.getMessageKey(entity))) {
                entity.loadState = state;
                com.huawei.works.publicaccount.entity.MsgEntity msg = store.queryMsg(entity.msgId);
                if (msg != null) {
                    msg.msgReadState = State.ReadState.READ.name();
                    store.saveMsg(msg);
                }
            }
        }
    }
}
