// Stand-in for the ECS message protocol's command codes (the maker's IM protocol library, not served): the codes of
// the messages that the app holds.
package com.huawei.ecs.mip.common;

public enum CmdCode {
    CC_MsgQueryWithdrawChatV2Ack,
    CC_MsgReceiptNotifyV2,
    CC_MsgReplyDeleteConversationLastestEmojiNotify,
    CC_MsgReplyMsgEmojiReplyNotify,
    CC_MsgReplyNotify
}
