/*
 * Keeps two concurrent maps that index the same CIMChannelInfo objects, one by channel id and one
 * by channel type. A channel must first be registered with createChannelInfo. After that, the
 * setters update its latest message id and its sent and received counts in place, and both lookups
 * see the change. Updates for unregistered ids are dropped.
 */
package com.huawei.hwmconf.sdk.model.im.cim

import com.huawei.hwmlogger.HCLog
import com.huawei.hwmsdk.model.result.LatestChatMessageInfo
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * CIMChannelHandler to create or access the info of multi-channels using channelId or channelType
 */
class CIMChannelHandler {

    private lateinit var channelInfoOfId: ConcurrentMap<String, CIMChannelInfo>
    private lateinit var channelInfoOfType: ConcurrentMap<CIMChannelType, CIMChannelInfo>

    constructor() {
        channelInfoOfId = ConcurrentHashMap()
        channelInfoOfType = ConcurrentHashMap()
    }

    fun clearChannelInfo() {
        HCLog.info(TAG, " clearChannelInfo")
        channelInfoOfId.clear()
        channelInfoOfType.clear()
    }

    /**
     * A repeated id leaves the stored entry unchanged, even if the type differs. A new id under a
     * type already in use replaces the type entry, while the older id stays in the id map.
     */
    fun createChannelInfo(channelId: String, channelType: CIMChannelType) {
        if (channelInfoOfId.containsKey(channelId)) {
            val channelInfo = channelInfoOfId[channelId]
            HCLog.warn(TAG, " ChannelInfo has created, channelId=" + channelInfo?.channelId + ", CIMChannelType=" + channelInfo?.channelType)
            return
        }

        HCLog.info(TAG, " create ChannelInfo, channelId=$channelId, CIMChannelType=$channelType")
        val channelInfo = CIMChannelInfo(channelId, channelType)
        channelInfoOfId[channelId] = channelInfo
        channelInfoOfType[channelType] = channelInfo
    }

    fun getChannelId(meetingChannel: CIMChannelType): String {
        return channelInfoOfType[meetingChannel]?.channelId ?: ""
    }

    fun getChannelIds(): List<String> {
        return channelInfoOfId.keys.toList()
    }

    fun getChannelLastMsgId(channelId: String): Long {
        return channelInfoOfId[channelId]?.latestMsgId ?: 0
    }

    /**
     * Returns the live map rather than a snapshot, so later registrations and removals show up in
     * what the caller holds.
     */
    fun getChannelMap(): Map<String, CIMChannelInfo> {
        return channelInfoOfId
    }

    fun removeChannelInfo(channelType: CIMChannelType) {
        val channelId: String = channelInfoOfType[channelType]?.channelId ?: ""
        channelInfoOfId.remove(channelId)
        channelInfoOfType.remove(channelType)
    }

    /**
     * An update for a channel that was never created is logged as an error and ignored.
     */
    fun setChannelLatestMsgId(info: LatestChatMessageInfo) {
        HCLog.info(TAG, " setChannelLatestMsgId channelId=" + info.channelId)
        val channelInfo = channelInfoOfId[info.channelId]
        if (channelInfo == null) {
            HCLog.error(TAG, " not subscribe channel, channelId=${info.channelId}")
            return
        }

        channelInfo.latestMsgId = info.latestMsgId
    }

    fun setChannelRecvMsgNum(channelId: String, num: Int) {
        // Adds to the running total rather than overwriting it: a count of 3 with num 2 becomes 5.
        // Unknown ids are ignored.
        channelInfoOfId[channelId]?.let { it.recvMsgNum = it.recvMsgNum + num }
    }

    fun setChannelSendMsgNum(channelId: String, num: Int) {
        channelInfoOfId[channelId]?.let { it.sendMsgNum = it.sendMsgNum + num }
    }

    companion object {
        private val TAG = CIMChannelHandler::class.java.simpleName
    }
}
