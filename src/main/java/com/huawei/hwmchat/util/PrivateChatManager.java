/*
 * Decides whom the local user may privately chat with, and what to tell them when they may not, on
 * top of one shared PrivateChatTargetModel. The enum singleton owns that model and forwards target
 * reads, writes and observer calls to it. Permission checks combine the meeting chat permission
 * from the SDK, local and target roles, whether the target is still in the meeting or waiting
 * room, IM capability and webinar rules. isValidityTargetInPermission runs those checks in a fixed
 * order. The static helpers read the SDK on every call and cache nothing.
 */
package com.huawei.hwmchat.util;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.imchat.ImChatManager;
import com.huawei.chat.view.ChatItemExchangeListener;
import com.huawei.cloudlink.permission.R;
import com.huawei.hwmchat.model.AttendeeInfoRepository;
import com.huawei.hwmchat.model.ChatItem;
import com.huawei.hwmchat.model.PrivateChatTargetModel;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.ConfTypeUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ChatPermission;
import com.huawei.hwmsdk.enums.ConfAttendeeState;
import com.huawei.hwmsdk.enums.ConfIMType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

/**
 * 私聊人员管理类
 */
public enum PrivateChatManager {
    /**
     * Created when the enum class initializes, so even a first call to a static helper builds the
     * model and queries the SDK for role and meeting info.
     */
    INSTANCE;

    public static final String TAG = "PrivateChatManager";
    private final PrivateChatTargetModel privateChatTargetModel;

    PrivateChatManager() {
        // The starting target is nobody when the local user sits in the waiting room and everyone
        // otherwise. The model's current target is still null here, so this first update fires no
        // observer event.
        this.privateChatTargetModel = new PrivateChatTargetModel();
        // 初始化私聊对象
        setPrivateChatTarget(ConfRoleUtil.isWaitingRoleSelf() ? getNone() : getEveryone());
    }

    /**
     * Never receives null, because getCurrentChatPermission substitutes forbidden-all for a
     * missing SDK value.
     */
    public static int getChatPermissionDesc() {
        ChatPermission permission = getCurrentChatPermission();
        return getChatPermissionDesc(permission);
    }
    
    /**
     * Maps a permission to a string resource id, defaulting to the free-chat text for free talk
     * and any value not listed. A null argument throws in the switch.
     */
    public static int getChatPermissionDesc(ChatPermission permission) {
        int chatPermissionDesc = R.string.hwmconf_private_chat_free;
        switch (permission) {
            case CHAT_PERMISSION_FORBIDDEN_ALL:
                chatPermissionDesc = R.string.hwmconf_not_allow_chat;
                break;
            case CHAT_PERMISSION_PUBLIC_ONLY:
                chatPermissionDesc = R.string.hwmconf_no_private_chat;
                break;
            case CHAT_PERMISSION_PRIVATE_ONLY:
                chatPermissionDesc = R.string.hwmconf_private_chat_host;
                break;
            case CHAT_PERMISSION_FREE_TALK:
            default:
                break;
        }
        return chatPermissionDesc;
    }
    
    public static ChatPermission getCurrentChatPermission() {
        // Waiting-room users always get free talk whatever the meeting setting, so the
        // permission-mode limits never apply to them.
        if (ConfRoleUtil.isWaitingRoleSelf()) {
            return ChatPermission.CHAT_PERMISSION_FREE_TALK;
        }

        ChatPermission permission = NativeSDK.getConfStateApi().getChatPermission();
        // A missing SDK value is treated as the most restrictive mode and logged together with
        // whether a meeting is active.
        if (permission == null) {
            HCLog.error(TAG, " getChatPermission is null, is in Conf " + NativeSDK.getConfMgrApi().isInConf());
            permission = ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL;
        }
        return permission;
    }

    /**
     * 判断该成员或等候大厅端是否已离开当前会议
     * @param attendeeInfo 成员 | 等候大厅端对象
     * @return {@code true} 对方成员或等候大厅不在会议中
     *         {@code false} 对方成员或等候大厅存在于会议中
     */
    public static boolean hasLeftMeeting(AttendeeInfo attendeeInfo) {
        // Null counts as gone, and placeholders always count as present. Waiting-room cases branch
        // off, and every other target is looked up in the SDK roster by user id.
        if (attendeeInfo == null) {
            return true;
        }

        // 全体成员
        if (AttendeeTypeUtil.isEveryone(attendeeInfo)) {
            return false;
        }

        // 未选择对象
        if (AttendeeTypeUtil.isNone(attendeeInfo)) {
            return false;
        }

        if (ConfRoleUtil.isTargetOrSelfInWaitingRoom(attendeeInfo)) {
            // 自己为等候大厅角色 | 私聊对象在等候大厅
            return hasLeftWaitingRoom(attendeeInfo);
        }

        AttendeeInfo sdkAttendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(attendeeInfo.getUserId());
        // No record, or a record with an empty uuid, counts as gone. Otherwise only the
        // in-conference state counts as present, so any other state returns true.
        if (sdkAttendeeInfo == null || TextUtils.isEmpty(sdkAttendeeInfo.getUserUuid())) {
            return true;
        }

        return !ConfAttendeeState.CONF_ATTENDEE_STATE_IN_CONF.equals(sdkAttendeeInfo.getState());
    }

    private static boolean hasLeftWaitingRoom(AttendeeInfo attendeeInfo) {
        // 等候大厅全体人员
        if (AttendeeTypeUtil.isWaitingRoomAll(attendeeInfo)) {
            return false;
        }
        // The test depends on the local role. A waiting-room user looks up the other side through
        // the repository and treats a missing record or lost waiting-room chat capability as
        // departure. A host or co-host fetches the target's base info and treats a missing record
        // or any role other than waiting as departure.
        if (ConfRoleUtil.isWaitingRoleSelf()) {
            // 自己为等候大厅角色，需判别对端主持人是否已离开
            AttendeeInfo sdkWaitingRoomAttendeeInfo = new AttendeeInfoRepository().findAttendee(attendeeInfo);
            if (sdkWaitingRoomAttendeeInfo == null) {
                return true;
            }
            return !sdkWaitingRoomAttendeeInfo.getHasWaitingRoomChatCapability();
        } else if (ConfRoleUtil.isHostOrCoHostSelf()) {
            // 自己为主持人角色，需判别对端等候大厅是否已离开
            AttendeeBaseInfo attendeeBaseInfo =
                new AttendeeInfoRepository().findAttendeeBaseInfo(attendeeInfo.getUserId());
            if (attendeeBaseInfo == null) {
                return true;
            }
            return !ConfRole.ROLE_WAITING.equals(attendeeBaseInfo.getRole());
        }
        // Any other local role reports the target as still present.
        return false;
    }
    
    private boolean hasNoCIMCapability(AttendeeInfo attendeeInfo) {
        if (AttendeeTypeUtil.isEveryone(attendeeInfo)) {
            return false;
        }
        // True only when the meeting IM type is CIM and the target lacks CIM capability; the
        // everyone target is exempt. attendeeInfo is read without a null check, so it must be
        // non-null.
        return !attendeeInfo.getHasCIMCapability() && ImChatManager.getInstance().getCurrentImType() == ConfIMType.CONF_IM_TYPE_CIM;
    }

    /**
     * 是否为全员禁言状态
     */
    public static boolean isForbiddenAllMode() {
        ChatPermission chatPermission = getCurrentChatPermission();
        return chatPermission == ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL;
    }

    /**
     * 当前权限是否允许自己收发消息
     */
    private boolean isLegalInCurrentPermission(AttendeeInfo targetUserInfo) {
       // Forbidden-all and unknown modes reject every target. Public-only still admits hosts and
       // co-hosts, e.g. a member may message the host privately but not another member;
       // private-only admits only hosts and co-hosts.
       switch (getCurrentChatPermission()) {
           case CHAT_PERMISSION_PUBLIC_ONLY: { // 仅所有人
               return ConfRoleUtil.isHostOrCoHost(targetUserInfo) || AttendeeTypeUtil.isEveryone(targetUserInfo);
           }
           case CHAT_PERMISSION_PRIVATE_ONLY: { // 仅特定人员
               return ConfRoleUtil.isHostOrCoHost(targetUserInfo);
           }
           case CHAT_PERMISSION_FREE_TALK: { // 自由聊天
               return isLegalInFreeTalkPermission(targetUserInfo);
           }
           default:
               return false;
       }
    }
    
    private boolean isLegalInFreeTalkPermission(AttendeeInfo targetUserInfo) {
        // Outside webinars free talk allows any target. In a webinar, hosts and co-hosts reach
        // anyone and guests reach anyone except audience members. Audience members reach only
        // hosts, co-hosts and everyone, and any other local role is logged and refused.
        if (!ConfTypeUtil.isWebinar()) {
            // 仅在webinar类型会议做处理
            return true;
        }
        if (ConfRoleUtil.isHostOrCoHostSelf()) { // 个人为主持人或联席角色
            return true;
        }
        if (ConfRoleUtil.isGuestSelf()) { // 自己为嘉宾角色
            return !ConfRoleUtil.isAudience(targetUserInfo);
        } else if (ConfRoleUtil.isAudienceSelf()) { // 自己为观众角色
            return ConfRoleUtil.isHostOrCoHost(targetUserInfo) || AttendeeTypeUtil.isEveryone(targetUserInfo);
        }
        HCLog.error(TAG, "self role is " + NativeSDK.getConfStateApi().getSelfRole());
        return false;
    }

    /**
     * 判断是否无权限与全体成员进行公开发送消息
     * 1、本端不是主持人或联席主持人
     * 2、会议不允许所有人聊天
     *
     * @return 是则为true,否则为false
     */
    public static boolean isNoChatPermissionToEveryone() {
        ChatPermission chatPermission = getCurrentChatPermission();
        // Only private-only and forbidden-all block public messages, and hosts and co-hosts are
        // exempt. Example: a member in private-only mode gets true, while the host in the same
        // mode gets false.
        boolean isNoChatPermission = chatPermission == ChatPermission.CHAT_PERMISSION_PRIVATE_ONLY
            || chatPermission == ChatPermission.CHAT_PERMISSION_FORBIDDEN_ALL;
        boolean result = !ConfRoleUtil.isHostOrCoHostSelf() && isNoChatPermission;
        HCLog.info(TAG, "isNoChatPermissionToEveryone " + result);
        return result;
    }

    /**
     * 是否为禁言状态
     */
    public static boolean isSelfInMute() {
        // Muted means forbidden-all mode for anyone who is not host or co-host.
        return !ConfRoleUtil.isHostOrCoHostSelf() && isForbiddenAllMode();
    }

    public void addObserver(ChatItemExchangeListener observer) {
        privateChatTargetModel.addObserver(observer);
    }
    
    /**
     * Locks the enum instance on top of the model's own lock; the model already builds the
     * placeholder only once.
     */
    public synchronized ChatItem getEveryone() {
        return privateChatTargetModel.getEveryone();
    }

    @NonNull
    public String getNoPermissionPrivateChatDesc(AttendeeInfo attendeeInfo) {
        // An empty string means nothing blocks the chat, e.g. free talk, or public-only with a
        // host as target.
        String chatdesc = "";
        if (attendeeInfo == null) {
            HCLog.error(TAG, "showNoPermissionPrivateChatToast failed, attendeeInfo is null");
            return chatdesc;
        }
        // Departure takes priority over any permission text, and the target's name goes into the
        // message.
        if (hasLeftMeeting(attendeeInfo)) {
            return Utils.getResContext().getString(
                com.huawei.hwmmobileconfui.R.string.hwmconf_waitingroom_chat_no_x_host, attendeeInfo.getName());
        }

        ChatPermission chatPermission = getCurrentChatPermission();
        switch (chatPermission) {
            case CHAT_PERMISSION_FORBIDDEN_ALL:
                chatdesc = Utils.getResContext().getString(com.huawei.hwmmobileconfui.R.string.hwmconf_chat_is_mute);
                break;
            case CHAT_PERMISSION_PUBLIC_ONLY:
                if (!ConfRoleUtil.isHostOrCoHost(attendeeInfo)
                    && !AttendeeTypeUtil.isEveryone(attendeeInfo)) {
                    chatdesc = Utils.getResContext()
                        .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_no_private_chat);
                }
                break;
            case CHAT_PERMISSION_PRIVATE_ONLY:
                if (!ConfRoleUtil.isHostOrCoHost(attendeeInfo)) {
                    chatdesc = Utils.getResContext()
                        .getString(com.huawei.hwmmobileconfui.R.string.hwmconf_private_chat_host);
                }
                break;
            default:
                // Free talk reaching this branch is logged as unexpected and yields the empty
                // string.
                HCLog.error(TAG, "error branch， " + "current chat Permission is FreeTalk");
        }
        return chatdesc;
    }

    public synchronized ChatItem getNone() {
        return privateChatTargetModel.getNone();
    }
    
    public ChatItem getPrivateChatTarget() {
        // May replace the stored target and notify observers as a side effect, since the model
        // re-validates ordinary attendees on every read.
        return privateChatTargetModel.getCurrentTarget();
    }
    
    @Nullable
    public ChatItem getPrivateChatTargetFromAttendeeInfo(AttendeeInfo attendeeInfo) {
        return privateChatTargetModel.createTargetFromAttendee(attendeeInfo);
    }
    
    public synchronized ChatItem getWaitingRoomAllStaff() {
        return privateChatTargetModel.getWaitingRoomAllStaff();
    }

    /**
     * 判断消息接收者是否为有效成员，并根据消息发起者当前权限判断消息接收者是否有权限发送 | 接收消息
     * @param attendeeInfo 成员对象
     */
    public boolean isValidityTargetInPermission(AttendeeInfo attendeeInfo) {
        // Null, self and the nobody placeholder are never valid; the waiting-room-all placeholder
        // is valid only for hosts and co-hosts.
        if (attendeeInfo == null) {
            return false;
        }

        // 目标对象是自己
        if (attendeeInfo.getIsSelf()) {
            return false;
        }
        
        // 传入未选择对象
        if (AttendeeTypeUtil.isNone(attendeeInfo)) {
            return false;
        }
        
        // 传入等候大厅全体人员
        if (AttendeeTypeUtil.isWaitingRoomAll(attendeeInfo)) {
            return ConfRoleUtil.isHostOrCoHostSelf();
        }

        if (!ConfRoleUtil.isHostOrCoHostSelf() && ConfRoleUtil.isWaitingRole(attendeeInfo)) {
            // 只有主持人及联席主持人才能给等候大厅角色发送消息
            return false;
        }
        
        // 会议使用CIM时对方需具备CIM能力
        if (hasNoCIMCapability(attendeeInfo)) {
            return false;
        }

        // 等候大厅成员 | 端
        if (ConfRoleUtil.isTargetOrSelfInWaitingRoom(attendeeInfo)) {
            // Waiting-room targets are judged only on presence and waiting-room chat capability;
            // the private chat capability and permission mode checks below do not apply to them.
            if (hasLeftMeeting(attendeeInfo)) {
                return false;
            }
            return attendeeInfo.getHasWaitingRoomChatCapability();
        }

        // Ordinary members must have private chat capability and still be in the meeting before
        // any role or mode is considered.
        if (!attendeeInfo.getHasPrivateChatCapability()) {
            return false;
        }

        if (hasLeftMeeting(attendeeInfo)) {
            return false;
        }
        
        // Hosts and co-hosts skip the permission mode check entirely, so mute and public-only
        // never restrict them.
        if (ConfRoleUtil.isHostOrCoHostSelf()) {
            return true;
        }

        return isLegalInCurrentPermission(attendeeInfo);
    }

    public void removeObserver(ChatItemExchangeListener observer) {
        privateChatTargetModel.removeObserver(observer);
    }
    
    /**
     * 重置私聊对象为全部成员
     */
    public void resetChatTarget() {
        // Observers are notified only if the previous target differs from the everyone
        // placeholder.
        setPrivateChatTarget(getEveryone());
    }
    
    /**
     * The model either picks the shared placeholder or copies the attendee, and notifies observers
     * only when the target actually changes.
     */
    public void setPrivateChatTarget(AttendeeInfo attendeeInfo) {
        privateChatTargetModel.updateTarget(attendeeInfo);
    }

}
