package com.huawei.works.publicaccount.helper;

import com.huawei.works.publicaccount.common.utils.BundleAccessHelper;
import com.huawei.works.publicaccount.common.utils.MsgSaveHelper;
import com.huawei.works.publicaccount.entity.ConversationEntity;
import com.huawei.works.publicaccount.manager.ConversationManager;
import com.huawei.works.publicaccount.manager.ImageLoader;

import java.util.List;

/**
 * What other devices of the user report back: accounts whose messages were read there.
 */
public class UriCallBackHelper {
    /** The accounts' messages count as read here too, and their chat-list rows show no unread count. */
    public static void clearUnReadings(List<String> nodeIds) {
        for (String nodeId : nodeIds) {
            ImageLoader.getInstance().markReadBefore(nodeId, String.valueOf(Long.MAX_VALUE));
            ConversationEntity conversation = MsgSaveHelper.getConversation(nodeId, "PUBSUB");
            if (conversation != null) {
                conversation.updateUnreadNum(0);
                conversation.isMsgBoxUnread = false;
                ConversationManager.getInstance().update(conversation);
                BundleAccessHelper.notifyConversationUpdated(conversation);
            }
        }
    }
}
