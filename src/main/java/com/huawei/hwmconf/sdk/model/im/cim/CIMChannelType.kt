package com.huawei.hwmconf.sdk.model.im.cim

/**
 * The kinds of chat channel a meeting has: its own, the waiting room's, the waiting room's dynamic one and the
 * breakout rooms' broadcast.
 */
enum class CIMChannelType {
    MEETING_CHANNEL,
    WAITING_ROOM_CHANNEL,
    WAITING_ROOM_DYNAMIC_CHANNEL,
    BROADCAST_CHANNEL
}
