/*
 * Builds two static int tables that turn an enum constant's ordinal into a fixed small number:
 * itemTypeOrdinals for ChatDataLogic.ListItem.ItemType and viewTypeOrdinals for
 * ChatAdapter.ChatViewType. The static initializer calls initOrdinalMaps once, when the class is
 * initialised, unless RedirectProxy.redirect reports isSupport. Each table is sized to its enum's
 * values() length, so every ordinal is a valid index. Each entry is written in its own try block
 * that swallows NoSuchFieldError. Readers index a table by ordinal() and get 0 for any constant
 * never assigned.
 */
package com.huawei.hwespace.module.chat.adapter;

import com.huawei.hwespace.module.chat.logic.ChatDataLogic;
import com.huawei.welink.hotfix.RedirectController;
import com.huawei.welink.hotfix.common.RedirectProxy;

// Ordinal lookup tables used when switching over ItemType and ChatViewType
public class ChatTypeOrdinalMap {
    /**
     * Indexed by ItemType.ordinal(). It holds 1 to 75 for the listed constants and 0 for all
     * others. It is static and non-final, so every caller shares it and any code in the package
     * can reassign it.
     */
    static int[] itemTypeOrdinals;

    /**
     * Indexed by ChatViewType.ordinal(). It holds 1 to 38 for the listed constants and 0 for the
     * rest. The numbers are independent of itemTypeOrdinals: 5 means PromptGroupInviteJoin there
     * but TextMsg here.
     */
    static int[] viewTypeOrdinals;

    static {
        // The tables are filled only when the redirect call's isSupport is false. When it is true,
        // initOrdinalMaps is skipped and both fields keep their default null, so indexing them
        // would throw NullPointerException.
        if (!RedirectProxy.redirect("staticBlockProxy_for_patch_AUTO_M3G2_GEN_N6N()", new Object[0], null,
                RedirectController.com_huawei_hwespace_module_chat_adapter_ChatAdapter$65$PatchRedirect).isSupport) {
            initOrdinalMaps();
        }
    }

    /**
     * Allocates and fills both tables in one pass, finishing the item table before the view table
     * is allocated. Any error other than NoSuchFieldError escapes the static initializer, which
     * the JVM reports as ExceptionInInitializerError, and later uses of the class then fail.
     */
    private static void initOrdinalMaps() {
        // Java zero-fills a new int array, so every ItemType not named below maps to 0, a value no
        // entry uses. For example, an enum with 80 constants gives 80 slots, of which at most 75
        // are set.
        itemTypeOrdinals = new int[ChatDataLogic.ListItem.ItemType.values().length];
        // Each assignment sits in its own try, so a constant missing at runtime skips only that
        // slot. Resolving such a constant raises NoSuchFieldError, and the following assignments
        // still run.
        try {
            // Stored values follow the order of this method, not the enum's ordinals:
            // MsgGroupBulletinChange gets 1 wherever it sits in ItemType. Only the ordinal used as
            // the index must be below the array length; the stored value need not be.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgGroupBulletinChange.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Numbers do not shift when an entry is skipped. If MsgGroupBulletinChange were absent,
        // MsgGroupZoneNotice would still get 2 and no slot would hold 1.
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgGroupZoneNotice.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            // Values 3 to 10 form one consecutive run of Prompt constants. Inserting a new entry
            // in the middle would renumber every later entry, so any code comparing against those
            // numbers would have to change with it.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.PromptNormal.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.PromptWithdraw.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.PromptGroupInviteJoin.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.PromptGroupAdminChange.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.PromptGroupManagerChange.ordinal()] = 7;
        } catch (NoSuchFieldError e7) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.PromptUnread.ordinal()] = 8;
        } catch (NoSuchFieldError e8) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.PromptDate.ordinal()] = 9;
        } catch (NoSuchFieldError e9) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.PromptGroup.ordinal()] = 10;
        } catch (NoSuchFieldError e10) {
        }
        try {
            // Values 11 to 18 mix notice-style Msg constants with PromptAccountFailure (15) and
            // PromptAccountNoPermission (16). The numbering follows this listing, not any grouping
            // by name prefix.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRedPacketNotice.ordinal()] = 11;
        } catch (NoSuchFieldError e11) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgGroupVoteNotice.ordinal()] = 12;
        } catch (NoSuchFieldError e12) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgTeamModifyNameNotice.ordinal()] = 13;
        } catch (NoSuchFieldError e13) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgDiscussionUpgradeNotice.ordinal()] = 14;
        } catch (NoSuchFieldError e14) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.PromptAccountFailure.ordinal()] = 15;
        } catch (NoSuchFieldError e15) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.PromptAccountNoPermission.ordinal()] = 16;
        } catch (NoSuchFieldError e16) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgGroupShowHisSwitchForOwner.ordinal()] = 17;
        } catch (NoSuchFieldError e17) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgDiscussionModifyNameNotice.ordinal()] = 18;
        } catch (NoSuchFieldError e18) {
        }
        try {
            // From 19 onward, most message kinds come as a Send/Recv pair with adjacent numbers,
            // Send first: MsgSendText is 19 and MsgRecvText 20, MsgSendAudio 23 and MsgRecvAudio
            // 24.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendText.ordinal()] = 19;
        } catch (NoSuchFieldError e19) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvText.ordinal()] = 20;
        } catch (NoSuchFieldError e20) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendCmdOpr.ordinal()] = 21;
        } catch (NoSuchFieldError e21) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvCmdOpr.ordinal()] = 22;
        } catch (NoSuchFieldError e22) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendAudio.ordinal()] = 23;
        } catch (NoSuchFieldError e23) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvAudio.ordinal()] = 24;
        } catch (NoSuchFieldError e24) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendVideo.ordinal()] = 25;
        } catch (NoSuchFieldError e25) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvVideo.ordinal()] = 26;
        } catch (NoSuchFieldError e26) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendFile.ordinal()] = 27;
        } catch (NoSuchFieldError e27) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvFile.ordinal()] = 28;
        } catch (NoSuchFieldError e28) {
        }
        try {
            // MsgSendImageFile/MsgRecvImageFile (29, 30) and MsgSendImage/MsgRecvImage (31, 32)
            // are separate constants with separate numbers, so a mapping for one does not cover
            // the other.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendImageFile.ordinal()] = 29;
        } catch (NoSuchFieldError e29) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvImageFile.ordinal()] = 30;
        } catch (NoSuchFieldError e30) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendImage.ordinal()] = 31;
        } catch (NoSuchFieldError e31) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvImage.ordinal()] = 32;
        } catch (NoSuchFieldError e32) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendCard.ordinal()] = 33;
        } catch (NoSuchFieldError e33) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvCard.ordinal()] = 34;
        } catch (NoSuchFieldError e34) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendMail.ordinal()] = 35;
        } catch (NoSuchFieldError e35) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvMail.ordinal()] = 36;
        } catch (NoSuchFieldError e36) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendLiveCard.ordinal()] = 37;
        } catch (NoSuchFieldError e37) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvLiveCard.ordinal()] = 38;
        } catch (NoSuchFieldError e38) {
        }
        try {
            // The Topic pair breaks the MsgSend/MsgRecv naming by putting the direction at the
            // end: MsgTopicNewSend is 39 and MsgTopicNewRecv 40.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgTopicNewSend.ordinal()] = 39;
        } catch (NoSuchFieldError e39) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgTopicNewRecv.ordinal()] = 40;
        } catch (NoSuchFieldError e40) {
        }
        try {
            // NoAbilityRecv (41) is numbered before NoAbilitySend (42), the reverse of the
            // Send-first order used by the pairs around it.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.NoAbilityRecv.ordinal()] = 41;
        } catch (NoSuchFieldError e41) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.NoAbilitySend.ordinal()] = 42;
        } catch (NoSuchFieldError e42) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendCloud.ordinal()] = 43;
        } catch (NoSuchFieldError e43) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvCloud.ordinal()] = 44;
        } catch (NoSuchFieldError e44) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendCloudImage.ordinal()] = 45;
        } catch (NoSuchFieldError e45) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvCloudImage.ordinal()] = 46;
        } catch (NoSuchFieldError e46) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendRedPacket.ordinal()] = 47;
        } catch (NoSuchFieldError e47) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvRedPacket.ordinal()] = 48;
        } catch (NoSuchFieldError e48) {
        }
        try {
            // Msg3rdSystemSend (49) and Msg3rdSystemRecv (50) are followed by a third,
            // direction-free Msg3rdSystem (51), so this family has three numbers rather than two.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.Msg3rdSystemSend.ordinal()] = 49;
        } catch (NoSuchFieldError e49) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.Msg3rdSystemRecv.ordinal()] = 50;
        } catch (NoSuchFieldError e50) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.Msg3rdSystem.ordinal()] = 51;
        } catch (NoSuchFieldError e51) {
        }
        try {
            // The pairs from 52 to 63 (merge, WeCode, image text, topic reply, call log, reply)
            // return to the Send-first order.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgMergeSend.ordinal()] = 52;
        } catch (NoSuchFieldError e52) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgMergeRecv.ordinal()] = 53;
        } catch (NoSuchFieldError e53) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgWeCodeSend.ordinal()] = 54;
        } catch (NoSuchFieldError e54) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgWeCodeRecv.ordinal()] = 55;
        } catch (NoSuchFieldError e55) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendImageText.ordinal()] = 56;
        } catch (NoSuchFieldError e56) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvImageText.ordinal()] = 57;
        } catch (NoSuchFieldError e57) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgTopicReplySend.ordinal()] = 58;
        } catch (NoSuchFieldError e58) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgTopicReplyRecv.ordinal()] = 59;
        } catch (NoSuchFieldError e59) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendCallLog.ordinal()] = 60;
        } catch (NoSuchFieldError e60) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvCallLog.ordinal()] = 61;
        } catch (NoSuchFieldError e61) {
        }
        try {
            // MsgReplySend (62) is the type that ReplyMediaClickListener and ReplyMediaTask
            // compare against when they pass the send-side flag to SecurityReportUtil.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgReplySend.ordinal()] = 62;
        } catch (NoSuchFieldError e62) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgReplyRecv.ordinal()] = 63;
        } catch (NoSuchFieldError e63) {
        }
        try {
            // From 64 to 71, each pair is listed Recv first: MsgRecvBusinessCard is 64 and
            // MsgSendBusinessCard 65, and the same holds for the custom, conference and
            // share-location cards.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvBusinessCard.ordinal()] = 64;
        } catch (NoSuchFieldError e64) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendBusinessCard.ordinal()] = 65;
        } catch (NoSuchFieldError e65) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvCustomCard.ordinal()] = 66;
        } catch (NoSuchFieldError e66) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendCustomCard.ordinal()] = 67;
        } catch (NoSuchFieldError e67) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvConferenceCard.ordinal()] = 68;
        } catch (NoSuchFieldError e68) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendConferenceCard.ordinal()] = 69;
        } catch (NoSuchFieldError e69) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgRecvShareLocationCard.ordinal()] = 70;
        } catch (NoSuchFieldError e70) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MsgSendShareLocationCard.ordinal()] = 71;
        } catch (NoSuchFieldError e71) {
        }
        try {
            // The last four ItemType entries use upper-case constant names and go back to Send
            // first: MSG_SEND_SOLITAIRE_CARD is 72 and MSG_RECV_SOLITAIRE_CARD 73, then the
            // template card pair takes 74 and 75.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MSG_SEND_SOLITAIRE_CARD.ordinal()] = 72;
        } catch (NoSuchFieldError e72) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MSG_RECV_SOLITAIRE_CARD.ordinal()] = 73;
        } catch (NoSuchFieldError e73) {
        }
        try {
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MSG_SEND_TEMPLATE_CARD.ordinal()] = 74;
        } catch (NoSuchFieldError e74) {
        }
        try {
            // 75 is the highest item value. An ItemType added after this line would get 76 only if
            // an assignment is written for it; otherwise it stays 0.
            itemTypeOrdinals[ChatDataLogic.ListItem.ItemType.MSG_RECV_TEMPLATE_CARD.ordinal()] = 75;
        } catch (NoSuchFieldError e75) {
        }
        // The view table is allocated only after every item entry has been tried. It is sized from
        // ChatViewType.values() in the same way, so its unset slots are 0 too.
        viewTypeOrdinals = new int[ChatAdapter.ChatViewType.values().length];
        try {
            // View values start again at 1: NormalPrompt is 1, UnreadPrompt 2, DatePrompt 3 and
            // GroupPrompt 4, placing the prompt views ahead of the message views.
            viewTypeOrdinals[ChatAdapter.ChatViewType.NormalPrompt.ordinal()] = 1;
        } catch (NoSuchFieldError e76) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.UnreadPrompt.ordinal()] = 2;
        } catch (NoSuchFieldError e77) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.DatePrompt.ordinal()] = 3;
        } catch (NoSuchFieldError e78) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.GroupPrompt.ordinal()] = 4;
        } catch (NoSuchFieldError e79) {
        }
        try {
            // Values 5 to 10 are TextMsg, AudioMsg, VideoMsg, FileMsg, ImageMsg and CardMsg.
            // Unlike the item table, view constants carry no Send or Recv in their names, so there
            // is one number per view kind.
            viewTypeOrdinals[ChatAdapter.ChatViewType.TextMsg.ordinal()] = 5;
        } catch (NoSuchFieldError e80) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.AudioMsg.ordinal()] = 6;
        } catch (NoSuchFieldError e81) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.VideoMsg.ordinal()] = 7;
        } catch (NoSuchFieldError e82) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.FileMsg.ordinal()] = 8;
        } catch (NoSuchFieldError e83) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.ImageMsg.ordinal()] = 9;
        } catch (NoSuchFieldError e84) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.CardMsg.ordinal()] = 10;
        } catch (NoSuchFieldError e85) {
        }
        try {
            // TopicReply is 11 and TopicNew 13, with CardLiveMsg at 12 between them. The order
            // again follows this listing rather than name similarity.
            viewTypeOrdinals[ChatAdapter.ChatViewType.TopicReply.ordinal()] = 11;
        } catch (NoSuchFieldError e86) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.CardLiveMsg.ordinal()] = 12;
        } catch (NoSuchFieldError e87) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.TopicNew.ordinal()] = 13;
        } catch (NoSuchFieldError e88) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.OprMsg.ordinal()] = 14;
        } catch (NoSuchFieldError e89) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.CloudMsg.ordinal()] = 15;
        } catch (NoSuchFieldError e90) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.ImageFileMsg.ordinal()] = 16;
        } catch (NoSuchFieldError e91) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.CloudImageMsg.ordinal()] = 17;
        } catch (NoSuchFieldError e92) {
        }
        try {
            // RedPacketMsg (18) and RedPacketNoticeMsg (19) get separate view numbers, just as
            // MsgSendRedPacket, MsgRecvRedPacket and MsgRedPacketNotice get separate item numbers
            // (47, 48 and 11).
            viewTypeOrdinals[ChatAdapter.ChatViewType.RedPacketMsg.ordinal()] = 18;
        } catch (NoSuchFieldError e93) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.RedPacketNoticeMsg.ordinal()] = 19;
        } catch (NoSuchFieldError e94) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.GroupNoticeMsg.ordinal()] = 20;
        } catch (NoSuchFieldError e95) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.GroupFileMsg.ordinal()] = 21;
        } catch (NoSuchFieldError e96) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.ThirdSystemNotice.ordinal()] = 22;
        } catch (NoSuchFieldError e97) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.ThirdSystemMsg.ordinal()] = 23;
        } catch (NoSuchFieldError e98) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.TeamModifyNameMsg.ordinal()] = 24;
        } catch (NoSuchFieldError e99) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.DiscussionUpgradeMsg.ordinal()] = 25;
        } catch (NoSuchFieldError e100) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.NormalPromptClickableMsg.ordinal()] = 26;
        } catch (NoSuchFieldError e101) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.MergeCardMsg.ordinal()] = 27;
        } catch (NoSuchFieldError e102) {
        }
        try {
            // SOLITAIRE_CARD (28) and TEMPLATE_CARD (36) are the only upper-case view constants;
            // the rest of the table uses camel-case names.
            viewTypeOrdinals[ChatAdapter.ChatViewType.SOLITAIRE_CARD.ordinal()] = 28;
        } catch (NoSuchFieldError e103) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.WeCodeCardMsg.ordinal()] = 29;
        } catch (NoSuchFieldError e104) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.CallLogMsg.ordinal()] = 30;
        } catch (NoSuchFieldError e105) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.MessageReply.ordinal()] = 31;
        } catch (NoSuchFieldError e106) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.BusinessCard.ordinal()] = 32;
        } catch (NoSuchFieldError e107) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.ShareLocationCard.ordinal()] = 33;
        } catch (NoSuchFieldError e108) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.CustomCard.ordinal()] = 34;
        } catch (NoSuchFieldError e109) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.ConferenceCard.ordinal()] = 35;
        } catch (NoSuchFieldError e110) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.TEMPLATE_CARD.ordinal()] = 36;
        } catch (NoSuchFieldError e111) {
        }
        try {
            // NoAbilityMsg (37) and ImageTextMsg (38) close the table, so 38 is the highest view
            // value. Any later ChatViewType stays 0 unless an assignment is added.
            viewTypeOrdinals[ChatAdapter.ChatViewType.NoAbilityMsg.ordinal()] = 37;
        } catch (NoSuchFieldError e112) {
        }
        try {
            viewTypeOrdinals[ChatAdapter.ChatViewType.ImageTextMsg.ordinal()] = 38;
        } catch (NoSuchFieldError e113) {
        }
    }
}
