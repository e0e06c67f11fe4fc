/*
 * Tells whether a private chat runs in the meeting or in the waiting room.
 */
package com.huawei.hwmchat.model;

// 私聊界面类型
public enum PrivateChatViewType {
    MEETING_PRIVATE_CHAT, // 会议中的私聊
    WAITING_PRIVATE_CHAT, // 大厅中的私聊
}
