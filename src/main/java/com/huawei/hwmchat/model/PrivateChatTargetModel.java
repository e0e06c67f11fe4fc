/*
 * Keeps the current private chat target and three lazily built placeholder targets: everyone (user
 * id -2), nobody chosen (-1) and all waiting room staff (-3). updateTarget maps an attendee either
 * to one of those shared placeholders or to a fresh copy. It tells registered listeners about the
 * old and new item, then stores the new one. getCurrentTarget re-reads an ordinary attendee from
 * the SDK roster on every call and falls back to the nobody placeholder when that attendee is gone
 * or lacks private chat capability. Placeholder getters are synchronized so each is built only
 * once.
 */
package com.huawei.hwmchat.model;

import androidx.annotation.Nullable;

import com.huawei.chat.view.ChatItemExchangeListener;
import com.huawei.hwmchat.util.AttendeeTypeUtil;
import com.huawei.hwmconf.sdk.util.ConfRoleUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ClientDeviceType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeInfo;

import java.util.concurrent.CopyOnWriteArrayList;

// 当前私聊对象数据模型
public class PrivateChatTargetModel {
    /**
     * Volatile so a value written by one thread is seen by methods that take no lock, such as
     * getCurrentTarget and updateTarget.
     */
    private volatile ChatItem everyoneTarget;
    private volatile ChatItem noneTarget;
    private volatile ChatItem waitingRoomAllTarget;
    private volatile ChatItem currentTarget;
    
    /**
     * Copy-on-write, so notifyTargetChanged walks a snapshot and a listener may add or remove
     * observers inside its callback without disturbing the loop.
     */
    private final CopyOnWriteArrayList<ChatItemExchangeListener> observers = new CopyOnWriteArrayList<>();

    private void notifyTargetChanged(ChatItem oldItem, ChatItem newItem) {
        // No event fires when either side is null, so the first assignment into an empty
        // currentTarget is silent, and a null new target is stored without any event.
        if (oldItem == null || newItem == null) {
            return;
        }
        // Equality is whatever ChatItem.equals defines; re-selecting a placeholder passes the
        // identical shared object and therefore never fires.
        if (oldItem.equals(newItem)) {
            return;
        }
        for (ChatItemExchangeListener listener : observers) {
            if (listener != null) {
                listener.onItemsExchanged(oldItem, newItem);
            }
        }
    }

    /**
     * Synchronized so the contains check and the add act as one step and the same listener is
     * never registered twice; null is ignored.
     */
    public synchronized void addObserver(ChatItemExchangeListener observer) {
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    /**
     * 获取全体成员对象
     */
    public synchronized ChatItem getEveryone() {
        // Built on first call only, so the organisation id comes from the SDK meeting info at that
        // moment and is not re-read later.
        if (everyoneTarget == null) {
            everyoneTarget = new ChatItem();
            everyoneTarget.setIsSelf(false);
            everyoneTarget.setUserId(-2);
            everyoneTarget.setUserUuid("");
            everyoneTarget.setIsAnonymous(false);
            everyoneTarget.setOrgId(NativeSDK.getConfStateApi().getMeetingInfo().getOrgId());
            everyoneTarget.setName(Utils.getResContext().getString(R.string.hwmconf_everyone));
            everyoneTarget.setClientDeviceType(ClientDeviceType.CLIENT_DEVICE_OTHER);
            everyoneTarget.setHasPrivateChatCapability(true);
        }
        // The name is reset on every call, not only at creation, so the label always follows the
        // current resource context, e.g. after a language change.
        everyoneTarget.setName(Utils.getResContext().getString(R.string.hwmconf_everyone));
        return everyoneTarget;
    }

    /**
     * 获取未选择成员对象
     */
    public synchronized ChatItem getNone() {
        // Same lazy build and per-call name refresh as getEveryone, with its own user id and
        // label.
        if (noneTarget == null) {
            noneTarget = new ChatItem();
            noneTarget.setIsSelf(false);
            noneTarget.setUserId(-1);
            noneTarget.setUserUuid("");
            noneTarget.setIsAnonymous(false);
            noneTarget.setOrgId(NativeSDK.getConfStateApi().getMeetingInfo().getOrgId());
            noneTarget.setName(Utils.getResContext().getString(R.string.hwmconf_private_chat_select));
            noneTarget.setClientDeviceType(ClientDeviceType.CLIENT_DEVICE_OTHER);
            noneTarget.setHasPrivateChatCapability(true);
        }
        noneTarget.setName(Utils.getResContext().getString(R.string.hwmconf_private_chat_select));
        return noneTarget;
    }

    /**
     * 获取私聊目标对象
     */
    public ChatItem getCurrentTarget() {
        // Placeholders and waiting-room targets are returned as stored, with no roster lookup.
        if (AttendeeTypeUtil.isNone(currentTarget)) {
            return currentTarget;
        }
        if (AttendeeTypeUtil.isEveryone(currentTarget)) {
            return currentTarget;
        }
        if (ConfRoleUtil.isTargetOrSelfInWaitingRoom(currentTarget)) {
            return currentTarget;
        }

        // For an ordinary attendee the SDK record is fetched by user id on every read. If it still
        // exists with private chat capability the target is rebuilt from fresh data; otherwise it
        // becomes the nobody placeholder. Either way updateTarget notifies observers when the item
        // changed.
        AttendeeInfo attendeeInfo = NativeSDK.getConfStateApi().getAttendeeByUserId(currentTarget.getUserId());
        if (attendeeInfo != null && attendeeInfo.getHasPrivateChatCapability()) {
            updateTarget(attendeeInfo);
        } else {
            updateTarget(getNone());
        }
        return currentTarget;
    }
    
    /**
     * 根据AttendeeInfo创建私聊对象
     */
    @Nullable
    public ChatItem createTargetFromAttendee(AttendeeInfo attendee) {
        // A new object is built on every call, so two calls for the same attendee yield distinct
        // items whose equality depends on ChatItem.equals.
        if (attendee == null) {
            return null;
        }
        ChatItem item = new ChatItem();
        item.setUserId(attendee.getUserId());
        item.setUserUuid(attendee.getUserUuid());
        item.setName(attendee.getName());
        item.setRole(attendee.getRole());
        item.setIsSelf(attendee.getIsSelf());
        item.setClientDeviceType(attendee.getClientDeviceType());
        item.setHasPrivateChatCapability(attendee.getHasPrivateChatCapability());
        item.setHasWaitingRoomChatCapability(attendee.getHasWaitingRoomChatCapability());
        item.setOrgId(attendee.getOrgId());
        item.setUserAgent(attendee.getUserAgent());
        item.setHasCIMCapability(attendee.getHasCIMCapability());

        return item;
    }

    /**
     * 获取等候大厅全体人员对象
     */
    public synchronized ChatItem getWaitingRoomAllStaff() {
        // Unlike the other two placeholders, this one also carries the waiting role and
        // waiting-room chat capability.
        if (waitingRoomAllTarget == null) {
            waitingRoomAllTarget = new ChatItem();
            waitingRoomAllTarget.setIsSelf(false);
            waitingRoomAllTarget.setUserId(-3);
            waitingRoomAllTarget.setUserUuid("");
            waitingRoomAllTarget.setIsAnonymous(false);
            waitingRoomAllTarget.setOrgId(NativeSDK.getConfStateApi().getMeetingInfo().getOrgId());
            waitingRoomAllTarget.setName(Utils.getResContext().getString(R.string.hwmconf_waitingroom_all));
            waitingRoomAllTarget.setClientDeviceType(ClientDeviceType.CLIENT_DEVICE_OTHER);
            waitingRoomAllTarget.setRole(ConfRole.ROLE_WAITING);
            waitingRoomAllTarget.setHasPrivateChatCapability(true);
            waitingRoomAllTarget.setHasWaitingRoomChatCapability(true);
        }
        waitingRoomAllTarget.setName(Utils.getResContext().getString(R.string.hwmconf_waitingroom_all));
        return waitingRoomAllTarget;
    }

    public synchronized void removeObserver(ChatItemExchangeListener observer) {
        if (observer != null) {
            observers.remove(observer);
        }
    }
    
    /**
     * Accepts any AttendeeInfo, including the ChatItem placeholders, which the call
     * updateTarget(getNone()) shows to be a kind of AttendeeInfo. Placeholder inputs are swapped
     * for the shared instance so their identity stays stable; anything else becomes a fresh copy.
     */
    public void updateTarget(AttendeeInfo attendeeInfo) {
        ChatItem newItem = null;
        if (AttendeeTypeUtil.isEveryone(attendeeInfo)) {
            newItem = getEveryone();
        }  else if (AttendeeTypeUtil.isNone(attendeeInfo)) {
            newItem = getNone();
        } else if (AttendeeTypeUtil.isWaitingRoomAll(attendeeInfo)) {
            newItem = getWaitingRoomAllStaff();
        } else {
            newItem = createTargetFromAttendee(attendeeInfo);
        }
        // Observers are notified before the store, so during the callback currentTarget still
        // holds the old value.
        notifyTargetChanged(currentTarget, newItem);
        currentTarget = newItem;
    }
}
