/*
 * Builds a static table from each ChatDataLogic.ListItem.ItemType ordinal to a fixed small integer
 * from 1 to 36, so code can switch on plain ints instead of the enum. The table is filled once,
 * when the class is initialised. Most message kinds get consecutive numbers for their send and
 * receive variants, and any type not listed keeps the default 0.
 */
package com.huawei.hwespace.module.chat.logic;

import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

public class ItemTypeIndexMap {
    /**
     * Package-visible and static; indexed by ordinal, it reads 0 for unmapped types. It stays null
     * if the static block skips initialisation.
     */
    static int[] itemTypeIndex;

    static {
        // The table is filled only when the redirect does not report support.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwespace_module_chat_logic_ChatUtil$1$PatchRedirect).isSupport) {
            initItemTypeIndex();
        }
    }

    // Maps each item type's ordinal to its switch index; types missing at runtime are skipped
    private static void initItemTypeIndex() {
        // Sized from values() at run time, so the length matches the enum actually loaded and
        // every ordinal is a valid index.
        itemTypeIndex = new int[ChatDataLogic.ListItem.ItemType.values().length];
        try {
            // Each assignment has its own try; with one shared try, the first missing constant
            // would abort the rest and leave every later entry at 0. For example, if MsgSendText
            // has ordinal 0, itemTypeIndex[0] becomes 1.
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendText.ordinal()] = 1;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvText.ordinal()] = 2;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendImage.ordinal()] = 3;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvImage.ordinal()] = 4;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendVideo.ordinal()] = 5;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvVideo.ordinal()] = 6;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendFile.ordinal()] = 7;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvFile.ordinal()] = 8;
        } catch (NoSuchFieldError nsf) {
        }

        // The image-file pair takes 9 and 10, keeping the send-then-receive order.
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendImageFile.ordinal()] = 9;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvImageFile.ordinal()] = 10;
        } catch (NoSuchFieldError nsf) {
        }

        // The cloud image and cloud file pairs take 11 to 14, send first each time.
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendCloudImage.ordinal()] = 11;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvCloudImage.ordinal()] = 12;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendCloud.ordinal()] = 13;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvCloud.ordinal()] = 14;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendImageText.ordinal()] = 15;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvImageText.ordinal()] = 16;
        } catch (NoSuchFieldError nsf) {
        }
        // Cards take 17 and 18, and live cards take 19 and 20.
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendCard.ordinal()] = 17;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvCard.ordinal()] = 18;
        } catch (NoSuchFieldError nsf) {
        }

        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendLiveCard.ordinal()] = 19;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvLiveCard.ordinal()] = 20;
        } catch (NoSuchFieldError nsf) {
        }

        // Topic messages: new topics take 21 and 22 and topic replies take 23 and 24, send before
        // receive.
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgTopicNewSend.ordinal()] = 21;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgTopicNewRecv.ordinal()] = 22;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgTopicReplySend.ordinal()] = 23;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgTopicReplyRecv.ordinal()] = 24;
        } catch (NoSuchFieldError nsf) {
        }

        // Merged messages take 25 and 26, and WeCode messages take 27 and 28.
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgMergeSend.ordinal()] = 25;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgMergeRecv.ordinal()] = 26;
        } catch (NoSuchFieldError nsf) {
        }

        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgWeCodeSend.ordinal()] = 27;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgWeCodeRecv.ordinal()] = 28;
        } catch (NoSuchFieldError nsf) {
        }
        // The order flips here: the receive variant takes the lower number, 29 for received and 30
        // for sent business cards. A switch on these ints must follow this table, not assume that
        // odd means send.
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvBusinessCard.ordinal()] = 29;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendBusinessCard.ordinal()] = 30;
        } catch (NoSuchFieldError nsf) {
        }
        // Replies take 31 and 32 and share-location cards take 33 and 34, both send first again.
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgReplySend.ordinal()] = 31;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgReplyRecv.ordinal()] = 32;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendShareLocationCard.ordinal()] = 33;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvShareLocationCard.ordinal()] = 34;
        } catch (NoSuchFieldError nsf) {
        }
        // Audio also lists receive first: 35 for received, 36 for sent. 36 is the largest value,
        // so a switch on this table sees at most 36 cases besides 0.
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgRecvAudio.ordinal()] = 35;
        } catch (NoSuchFieldError nsf) {
        }
        try {
            itemTypeIndex[ChatDataLogic.ListItem.ItemType.MsgSendAudio.ordinal()] = 36;
        } catch (NoSuchFieldError nsf) {
        }
    }
}
