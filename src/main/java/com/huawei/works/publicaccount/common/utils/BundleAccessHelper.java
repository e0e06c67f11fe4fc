package com.huawei.works.publicaccount.common.utils;

import com.google.gson.Gson;
import com.huawei.works.publicaccount.entity.ConversationEntity;

/**
 * Hands the public accounts' summary row to the IM chat list, which reads it from the module's
 * preferences under "pubsub_last_conversation".
 */
public class BundleAccessHelper {
    public static void updateLastConversation(ConversationEntity entity) {
        SpHelper.getInstance().putString("pubsub_last_conversation", new Gson().toJson(entity));
    }

    public static void clearLastConversation() {
        SpHelper.getInstance().putString("pubsub_last_conversation", "");
    }
}
