package com.huawei.hwmconf.sdk.model.im.rtm

import com.huawei.imsdk.ChannelAction
import com.huawei.imsdk.ChannelInfo
import com.huawei.imsdk.HwMClient
import java.util.concurrent.ConcurrentHashMap

/**
 * The RTM strategy's view of the IM client's channels: creates them, counts their sent and
 * received messages, and marks those whose messages are to be queried again (a query failed).
 */
internal class RTMChannelHandler {

    private val reQueryChannelIds = ConcurrentHashMap.newKeySet<Long>()

    fun getChannelInfo(channelId: Long): ChannelInfo? = HwMClient.getInstance().channelInfoMap[channelId]

    fun createChannel(channelId: Long, isNotifyWhenMessageComes: Boolean, isStorage: Boolean) {
        HwMClient.getInstance().channelInfoMap
            .putIfAbsent(channelId, ChannelInfo(channelId, isNotifyWhenMessageComes, isStorage))
    }

    fun isJoinedChannel(channelId: Long): Boolean =
        getChannelInfo(channelId)?.channelStatus == ChannelInfo.ChannelStatus.JOINED

    /**
     * A channel whose messages the server pushes as they come (not an MCU meeting's).
     */
    fun isRtmChannel(channelId: Long): Boolean = getChannelInfo(channelId)?.isNotifyWhenMessageComes == true

    fun isChannelNeedReQueryMsg(channelId: Long): Boolean = reQueryChannelIds.contains(channelId)

    fun setChannelReQueryMsg(channelId: Long, isNeed: Boolean) {
        if (isNeed) reQueryChannelIds.add(channelId) else reQueryChannelIds.remove(channelId)
    }

    fun setNeedReQuery(channelId: Long, isNeed: Boolean) = setChannelReQueryMsg(channelId, isNeed)

    fun setRecvMsgNum(channelId: Long, num: Int) {
        getChannelInfo(channelId)?.let { it.recvMsgNum += num }
    }

    fun setSendMsgNum(channelId: Long, num: Int) {
        getChannelInfo(channelId)?.let { it.sendMsgNum += num }
    }

    /**
     * Leaves every channel the client holds; they stay known, so joining one again re-reports it.
     */
    fun leaveAllChannel() {
        HwMClient.getInstance().channelInfoMap.keys.forEach {
            HwMClient.getInstance().hwMReportChannelInfo(it, LEAVE_TIMEOUT, ChannelAction.LEAVE_CHANNEL, null)
        }
    }

    companion object {
        private const val LEAVE_TIMEOUT = 30000L
    }
}
