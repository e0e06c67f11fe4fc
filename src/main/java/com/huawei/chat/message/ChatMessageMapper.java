/*
 * Turns chat messages into ChatMessage models for display: received ones from HWMChatMessageInfo
 * and ones being sent from HWMSendChatMsgInfo. For received messages, the sender is matched
 * against the attendee list by uuid plus user agent or device type. That match decides whether the
 * message is our own, who the private-chat target is, the display name, and the host, co-host,
 * webinar and external flags. For outgoing messages, role flags come from the target ChatItem when
 * private, or from NativeSDK's conference state otherwise. Channel flags compare the channel id
 * with ImChatManager's group ids, and webinar checks read ConfUIConfig's conference type.
 */
package com.huawei.chat.message;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.huawei.imchat.ImChatManager;
import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.model.ChatMessage;
import com.huawei.hwmchat.model.ItemType;
import com.huawei.hwmchat.util.PrivateChatManager;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfType;
import com.huawei.hwmconf.sdk.model.im.model.HWMChatMessageInfo;
import com.huawei.hwmconf.sdk.model.im.model.HWMSendChatMsgInfo;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;
import com.huawei.imsdk.HwMCommonUtils;

import java.sql.Timestamp;
import java.util.List;

/**
 * Has no instance fields, so each call depends only on its arguments and on the singletons it
 * reads at that moment.
 */
public class ChatMessageMapper {
    public static final String TAG = "a";

    /**
     * Returns the first non-null attendee with the sender's uuid whose user agent equals the
     * sender's, two nulls counting as equal under TextUtils.equals, or whose device type equals
     * the sender's. Returns null if there is none; attendees must not be null, since the loop
     * would throw.
     */
    @Nullable
    private AttendeeInfo findSenderAttendee(HWMChatMessageInfo info, List<AttendeeInfo> attendees) {
        for (AttendeeInfo attendee : attendees) {
            if (attendee == null) {
                continue;
            }
            if (TextUtils.equals(info.getSenderUserUuid(), attendee.getUserUuid())
                    && (TextUtils.equals(info.getSenderUserAgent(), attendee.getUserAgent())
                            || info.getSenderDeviceType() == attendee.getClientDeviceType())) {
                return attendee;
            }
        }

        return null;
    }

    /**
     * Returns null for a null info. attendees must be non-null here because findSenderAttendee and
     * isSentBySelf iterate it unchecked, and info.getOptions() must be non-null as well.
     */
    public ChatMessage convertChatMessage(HWMChatMessageInfo info, List<AttendeeInfo> attendees,
                                          String selfOrgId) {
        if (info == null) {
            return null;
        }

        ChatMessage chatMessage = new ChatMessage();
        // java.sql.Timestamp takes milliseconds since the epoch, so the server send time is read
        // as milliseconds.
        chatMessage.setServerSendTime(new Timestamp(info.getServerSendTime()));
        chatMessage.setContent(HwMCommonUtils.transChatInfoContentToNormalString(info.getContent()));
        boolean isPrivate = info.getOptions().getIsPrivate();
        AttendeeInfo attendee = findSenderAttendee(info, attendees);
        // The matched attendee may be null when nobody in the list matches; it is passed on as is.
        chatMessage.setPrivateChatTarget(PrivateChatManager.INSTANCE.getPrivateChatTargetFromAttendeeInfo(attendee));
        boolean isSentBySelf = isSentBySelf(info, attendees);
        chatMessage.setItemType(isSentBySelf ? ItemType.MsgSendText : ItemType.MsgRecvText);
        chatMessage.setMessageCode(isSentBySelf ? "0102" : "0201");
        chatMessage.setMsgId(String.valueOf(info.getMsgId()));
        // A received message carries only the server's numeric id, which becomes msgId as a
        // string; the client id is left empty.
        chatMessage.setClientMsgId("");
        chatMessage.setSenderUserUuid(info.getSenderUserUuid());
        chatMessage.setPrivate(isPrivate);
        // If the message carries a sender name, this settles the display name. Otherwise the role
        // branches below call setSenderName again and may take the matched attendee's name.
        setSenderName(info, chatMessage, new AttendeeInfo());
        boolean isSenderDeviceTypeUnknown =
                info.getSenderDeviceType() == ClientDeviceType.CLIENT_DEVICE_UNKNOWN;
        boolean isSenderUserAgentEmpty = TextUtils.isEmpty(info.getSenderUserAgent());
        // With no device type and no user agent there is nothing to match a single attendee by, so
        // flags are combined over all attendees with the sender's uuid.
        if (isSenderDeviceTypeUnknown && isSenderUserAgentEmpty) {
            applyAttendeeRoles(info, attendees, selfOrgId, chatMessage);
        } else {
            applyMatchedAttendeeRole(info, attendees, selfOrgId, chatMessage);
        }

        chatMessage.setChannelId(info.getChannelId());

        boolean isSelfChannel = isSelfChannel(info.getChannelId());
        chatMessage.setSelfChannel(isSelfChannel);

        // Runs after the role branches, so a self-channel message is always marked host whatever
        // they set. It only ever sets the flag to true.
        if (isSelfChannel) {
            chatMessage.setHost(true);
        }

        chatMessage.setAllStaffChannel(isAllStaffChannel(info.getChannelId()));
        return chatMessage;
    }

    // The sender's device is unknown, so roles are taken from all attendees with the sender's uuid.
    private void applyAttendeeRoles(HWMChatMessageInfo info, List<AttendeeInfo> attendees,
                                    String selfOrgId, ChatMessage chatMessage) {
        boolean isHost = false;
        boolean isCoHost = false;
        boolean isAnonymous = false;
        if (attendees != null) {
            for (AttendeeInfo attendee : attendees) {
                if (attendee == null || !TextUtils.equals(info.getSenderUserUuid(), attendee.getUserUuid())) {
                    continue;
                }
                // Host and co-host are true if any attendee with the sender's uuid has that role, but
                // isAnonymous and the fallback name come from the last such attendee.
                isHost = isHost || attendee.getRole() == ConfRole.ROLE_HOST;
                isCoHost = isCoHost || attendee.getRole() == ConfRole.ROLE_COHOST;
                isAnonymous = attendee.getIsAnonymous();
                setSenderName(info, chatMessage, attendee);
            }
        }
        chatMessage.setHost(isHost);
        chatMessage.setCoHost(isCoHost);
        // The webinar-attendee flag is cleared for hosts. For everyone else it is set when this is
        // a webinar and some attendee's account id equals the sender uuid.
        if (!chatMessage.isHost()) {
            chatMessage.setWebinarAttendee(isWebinar() && containsAccount(info.getSenderUserUuid(), attendees));
        } else {
            chatMessage.setWebinarAttendee(false);
        }

        // External when the last matched attendee is anonymous, or when self is not webinar
        // audience and any attendee's org differs from selfOrgId. Example: selfOrgId "A" with
        // attendee orgs A and B, and self not audience, gives external true, whatever the sender's
        // own org.
        chatMessage.setExternal(isAnonymous || !(isSelfAudience() || !hasOtherOrg(attendees, selfOrgId)));
    }

    // Uses the first attendee whose user agent or device type matches the sender's.
    private void applyMatchedAttendeeRole(HWMChatMessageInfo info, List<AttendeeInfo> attendees, String selfOrgId, ChatMessage chatMessage) {
        ClientDeviceType clientDeviceType = info.getSenderDeviceType();
        String senderUserAgent = info.getSenderUserAgent();
        // The uuid must match as well, and then the user agent or device type.
        for (AttendeeInfo attendee : attendees) {
            if (attendee == null) {
                continue;
            }

            ClientDeviceType curType = attendee.getClientDeviceType();
            String userAgent = attendee.getUserAgent();

            if (TextUtils.equals(info.getSenderUserUuid(), attendee.getUserUuid())
                    && (TextUtils.equals(senderUserAgent, userAgent) || (curType == clientDeviceType))) {
                // Each case only raises a flag, so a message keeps the flags it was created with
                // unless the matching attendee's role sets one. An attendee role gives the webinar
                // flag the value of isWebinar().
                switch (attendee.getRole()) {
                    case ROLE_HOST:
                        chatMessage.setHost(true);
                        break;
                    case ROLE_COHOST:
                        chatMessage.setCoHost(true);
                        break;
                    case ROLE_ATTENDEE:
                        chatMessage.setWebinarAttendee(isWebinar());
                        break;
                    default:
                        break;
                }
                // External when the attendee is anonymous, or when self is not webinar audience,
                // selfOrgId is non-null and it differs from the attendee's org. A null selfOrgId
                // counts as the same org.
                if (attendee.getIsAnonymous()
                        || !(isSelfAudience() || selfOrgId == null || selfOrgId.equals(attendee.getOrgId()))) {
                    chatMessage.setExternal(true);
                }
                setSenderName(info, chatMessage, attendee);
                // Stops at the first match, so later attendees with the same uuid and device are
                // ignored. With no match, no flag or fallback name is set here.
                break;
            }
        }
    }

    /**
     * Returns null when the send info or its inner message info is null. getOptions() on the
     * message info must be non-null.
     */
    public ChatMessage buildSentMessage(HWMSendChatMsgInfo sendChatMsgInfo, String selfOrgId, String taregetOrgId,
                                        ChatItem targetChatItem) {
        if (sendChatMsgInfo == null || sendChatMsgInfo.getMsgInfo() == null) {
            return null;
        }

        ChatMessage chatMessage = new ChatMessage();
        chatMessage.setClientSendTime(new Timestamp(sendChatMsgInfo.getClientSendTime()));
        chatMessage.setContent(HwMCommonUtils.transChatInfoContentToNormalString(sendChatMsgInfo.getMsgInfo().getContent()));
        chatMessage.setItemType(ItemType.MsgSendText);
        chatMessage.setMessageCode("0105");
        // msgId and clientMsgId both take the client message id.
        chatMessage.setMsgId(sendChatMsgInfo.getMsgInfo().getClientMsgId());
        chatMessage.setClientMsgId(sendChatMsgInfo.getMsgInfo().getClientMsgId());
        chatMessage.setChannelId(sendChatMsgInfo.getMsgInfo().getChannelId());
        chatMessage.setSelfChannel(isSelfChannel(sendChatMsgInfo.getMsgInfo().getChannelId()));

        boolean isAllStaff = isAllStaffChannel(sendChatMsgInfo.getMsgInfo().getChannelId());
        chatMessage.setAllStaffChannel(isAllStaff);

        boolean isPrivate = sendChatMsgInfo.getMsgInfo().getOptions().getIsPrivate();
        // Private and all-staff messages show the target item's name when it is non-empty;
        // otherwise the display name is left unset. Group messages use the sender name from the
        // message info.
        if (isPrivate || isAllStaff) {
            if ((targetChatItem != null) && !TextUtils.isEmpty(targetChatItem.getName())) {
                chatMessage.setDisplayName(targetChatItem.getName());
            }
        } else {
            chatMessage.setDisplayName(sendChatMsgInfo.getMsgInfo().getSenderName());
        }
        chatMessage.setSenderUserUuid(sendChatMsgInfo.getMsgInfo().getSenderUserUuid());
        chatMessage.setPrivate(isPrivate);
        // 设置即时聊天对方信息
        chatMessage.setPrivateChatTarget(targetChatItem);
        if (isPrivate) {
            applyPrivateTargetRole(targetChatItem, selfOrgId, chatMessage);
        } else if (isAllStaff) {
            HCLog.i(TAG, " for WaitingRoomAllStaff");
        } else {
            // Role flags describe self as the sender, read from the live conference state at call
            // time.
            boolean isHost = NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
            chatMessage.setHost(isHost);
            chatMessage.setCoHost(NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_COHOST);
            if (!isHost) {
                chatMessage.setWebinarAttendee(isWebinar() && NativeSDK.getConfStateApi()
                        .getSelfRole() == ConfRole.ROLE_ATTENDEE);
            } else {
                chatMessage.setWebinarAttendee(false);
            }
            // External when self is anonymous, or when self is not webinar audience and a non-null
            // target org id differs from selfOrgId. Example: self "A" and target "B" give true; a
            // null target org gives false.
            chatMessage.setExternal(NativeSDK.getConfStateApi().getSelfIsAnonymous()
                    || !(isSelfAudience() || taregetOrgId == null || taregetOrgId.equals(selfOrgId)));
        }
        return chatMessage;
    }

    private void applyPrivateTargetRole(ChatItem targetChatItem, String targetOrgId, ChatMessage chatMessage) {
        if (targetChatItem == null) {
            return;
        }

        switch (targetChatItem.getRole()) {
            case ROLE_HOST:
                chatMessage.setHost(true);
                break;
            case ROLE_COHOST:
                chatMessage.setCoHost(true);
                break;
            case ROLE_ATTENDEE:
                chatMessage.setWebinarAttendee(isWebinar());
                break;
            default:
                break;
        }

        // targetOrgId holds self's org id here; a null value counts as the same org.
        if (targetChatItem.getIsAnonymous()
                || !(isSelfAudience() || targetOrgId == null || targetOrgId.equals(targetChatItem.getOrgId()))) {
            chatMessage.setExternal(true);
        }
    }

    /**
     * True only in a webinar where self's conference role is audience. Audience members are never
     * marked external by the callers.
     */
    private boolean isSelfAudience() {
        return isWebinar() && NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_AUDIENCE;
    }

    /**
     * Null or empty ids give false; otherwise the id must equal ImChatManager's channel group id
     * exactly.
     */
    private boolean isSelfChannel(@Nullable String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return false;
        }
        return channelId.equals(ImChatManager.getInstance().getChannelGroupId());
    }

    /**
     * A null orgId always gives false. Otherwise the result is true if any non-null attendee's org
     * id differs from it, including an attendee whose org id is null.
     */
    private boolean hasOtherOrg(List<AttendeeInfo> attendees, String orgId) {
        boolean hasOtherOrg = false;
        if (attendees == null) {
            return false;
        }
        for (AttendeeInfo attendee : attendees) {
            if (orgId != null && attendee != null && !orgId.equals(attendee.getOrgId())) {
                hasOtherOrg = true;
            }
        }
        return hasOtherOrg;
    }

    /**
     * Attendees with null account ids are skipped. The result is true on the first exact match
     * with senderAccountId.
     */
    private boolean containsAccount(String senderAccountId, List<AttendeeInfo> attendees) {
        if (attendees != null) {
            for (AttendeeInfo attendee : attendees) {
                if(attendee == null){
                    continue;
                }
                String attendeeAccountId = attendee.getAccountId();
                if (attendeeAccountId != null && attendeeAccountId.equals(senderAccountId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Takes uuid, user agent and device type from the last attendee flagged as self. If none is
     * found, or its uuid is empty, the message is not our own. Otherwise the uuid must match and
     * so must either the user agent or the device type.
     */
    private boolean isSentBySelf(HWMChatMessageInfo info, List<AttendeeInfo> attendees) {
        String selfId = "";
        String curUserAgent = "";
        ClientDeviceType clientDeviceType = ClientDeviceType.CLIENT_DEVICE_UNKNOWN;
        for (AttendeeInfo attendee : attendees) {
            if (attendee != null && attendee.getIsSelf()) {
                selfId = attendee.getUserUuid();
                curUserAgent = attendee.getUserAgent();
                clientDeviceType = attendee.getClientDeviceType();
            }
        }
        if (TextUtils.isEmpty(selfId)) {
            return false;
        }

        boolean result = selfId.equals(info.getSenderUserUuid());
        boolean sameAgent = TextUtils.equals(curUserAgent, info.getSenderUserAgent())
                || clientDeviceType == info.getSenderDeviceType();
        return result && sameAgent;
    }

    /**
     * Same test as isSelfChannel, but against ImChatManager's chat group id.
     */
    private boolean isAllStaffChannel(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return false;
        }

        return channelId.equals(ImChatManager.getInstance().getChatGroupId());
    }

    private boolean isWebinar() {
        return ConfUIConfig.getInstance().getConfType() == ConfType.WEBINAR;
    }

    /**
     * Name priority is the message's sender name, then the attendee's name. If both are empty, an
     * error is logged with the formatted uuid and the display name keeps whatever it already held.
     */
    private void setSenderName(HWMChatMessageInfo info, ChatMessage chatMessage,
                               AttendeeInfo attendee) {
        if (!TextUtils.isEmpty(info.getSenderName())) {
            chatMessage.setDisplayName(info.getSenderName());
        } else if (!TextUtils.isEmpty(attendee.getName())) {
            chatMessage.setDisplayName(attendee.getName());
        } else {
            HCLog.e(TAG,
                    "attendee name is empty, uuid:" + StringUtil.formatString(attendee.getUserUuid()));
        }
    }
}
