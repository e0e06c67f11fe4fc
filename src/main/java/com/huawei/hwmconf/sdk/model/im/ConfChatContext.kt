/*
 * Routes in-conference chat to one of two IM backends, CIM or RTM, and hands incoming chat events
 * to registered observers. When chat is enabled, construction makes this object the listener of
 * both strategies and registers three native SDK callbacks. Each callback picks the active
 * strategy from the incoming info's imType and then joins the matching main, waiting-room or
 * broadcast channel. The public methods pass calls to whichever strategy is active. Strategy
 * events come back through the ChatMessageListener overrides and are posted to the main thread for
 * every observer.
 */
package com.huawei.hwmconf.sdk.model.im

import com.huawei.cloudlink.tup.TupConfig
import com.huawei.hwmconf.sdk.model.im.cim.CIMConfChatStrategy
import com.huawei.hwmconf.sdk.model.im.model.GroupInfo
import com.huawei.hwmconf.sdk.model.im.model.HWMQueryChatMsgInfo
import com.huawei.hwmconf.sdk.model.im.model.HWMSendChatMsgInfo
import com.huawei.hwmconf.sdk.model.im.rtm.RTMConfChatStrategy
import com.huawei.hwmfoundation.HwmContext
import com.huawei.hwmlogger.HCLog
import com.huawei.hwmsdk.NativeSDK
import com.huawei.hwmsdk.callback.simple.ConfCtrlNotifyCallback
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback
import com.huawei.hwmsdk.enums.BreakoutConfStatus
import com.huawei.hwmsdk.enums.ConfIMType
import com.huawei.hwmsdk.enums.JoinStatusType
import com.huawei.hwmsdk.model.result.AppNotifyInfo
import com.huawei.hwmsdk.model.result.ConfInfoInBreakoutConf
import com.huawei.hwmsdk.model.result.ConfMessageInfo
import com.huawei.hwmsdk.model.result.MeetingInfo
import com.huawei.hwmsdk.model.result.WaitingRoomDynamicInfo
import com.huawei.hwmsdk.model.result.WaitingRoomInfo
import com.huawei.imsdk.msg.data.ChatInfo

import okhttp3.internal.toLongOrDefault

import org.json.JSONObject

import java.util.concurrent.CopyOnWriteArrayList

class ConfChatContext : ChatMessageListener {

    companion object {
        private val TAG: String = ConfChatContext::class.java.simpleName

        @JvmStatic
        fun MeetingInfo.getGroupId(): String {
            // CIM conferences use cimGroupId for every channel kind; any other IM type uses the
            // type-specific field, e.g. imType RTM returns imGroupId here.
            return if (imType == ConfIMType.CONF_IM_TYPE_CIM) {
                cimGroupId
            } else {
                imGroupId
            }
        }

        @JvmStatic
        fun WaitingRoomInfo.getGroupId(): String {
            return if (imType == ConfIMType.CONF_IM_TYPE_CIM) {
                cimGroupId
            } else {
                waitingRoomIMGroupId
            }
        }

        @JvmStatic
        fun WaitingRoomDynamicInfo.getGroupId(): String {
            return if (imType == ConfIMType.CONF_IM_TYPE_CIM) {
                cimGroupId
            } else {
                dynamicIMGroupId
            }
        }

        @JvmStatic
        fun ConfInfoInBreakoutConf.getBroadcastId(): String {
            return if (imType == ConfIMType.CONF_IM_TYPE_CIM) {
                cimGroupId
            } else {
                broadcastIMGroupID
            }
        }
    }

    /**
     * Observers are only ever added. Copy-on-write lets the main-thread forEach iterate a snapshot
     * while another thread adds a listener.
     */
    private val confChatObserver = CopyOnWriteArrayList<ChatMessageListener?>()
    /**
     * The active backend. It stays null until a callback selects one, and onLeaveChatGroups sets
     * it back to null; every delegating method must cope with null.
     */
    private var confChatStrategy: ConfChatStrategy? = null

    // One strategy per IM backend; the active one is picked from the conference's IM type.
    private val confChatStrategyMap: Map<ConfIMType, ConfChatStrategy> =
        object : HashMap<ConfIMType, ConfChatStrategy>() {
            // Both strategies are created as soon as this object is built, even when chat is
            // disabled in init.
            init {
                put(ConfIMType.CONF_IM_TYPE_CIM, CIMConfChatStrategy())
                put(ConfIMType.CONF_IM_TYPE_RTM, RTMConfChatStrategy())
            }
        }

    private val confStateNotifyCallback: ConfStateNotifyCallback =
        object : ConfStateNotifyCallback() {
            override fun onJoinStatusChanged(type: JoinStatusType?) {
                HCLog.info(
                    TAG,
                    " onJoinStatusChanged: $type"
                )
                // Any status except waiting room reselects the strategy from the current
                // meetingInfo and joins the main channel. Entering the waiting room leaves every
                // channel of the current strategy, and the strategy itself is kept.
                if (type != JoinStatusType.JOIN_STATUS_WAITINGROOM) {
                    val meetingInfo = NativeSDK.getConfStateApi().meetingInfo
                    if (meetingInfo != null){
                        setConfChatStrategy(meetingInfo.imType)
                        joinChatChannel(meetingInfo)
                    }
                } else {
                    confChatStrategy?.onLeaveAllChannel()
                }
            }

            override fun onBreakoutConfStateChanged(status: BreakoutConfStatus?) {
                HCLog.info(TAG, " onJoinStatusChanged: $status")
                // Only BC_STATUS_NOT_START leaves the broadcast channel; every other status and
                // null are ignored.
                status?.let {
                    if (status == BreakoutConfStatus.BC_STATUS_NOT_START) {
                        leaveBroadcastChannel()
                    }
                }
            }

            override fun onMeetingInfoChanged(info: MeetingInfo) {
                HCLog.info(
                    TAG,
                    " onMeetingInfoChanged imGroupId:" + info.imGroupId + ", cimGroupId:" + info.cimGroupId
                )
                // The strategy is reselected before joining because joinChatChannel reads
                // confChatStrategy, so a changed imType switches the backend first.
                setConfChatStrategy(info.imType)
                joinChatChannel(info)
            }
        }

    private val mConfMgrNotifyCallback: ConfMgrNotifyCallback = object : ConfMgrNotifyCallback() {
        override fun onWaitingRoomInfoNotify(info: WaitingRoomInfo?) {
            val joinStatus = NativeSDK.getConfStateApi().joinStatus
            HCLog.info(
                TAG,
                " onWaitingRoomInfoNotify joinStatus:$joinStatus, waitingRoomIMGroupId:${info?.waitingRoomIMGroupId}, cimGroupId:${info?.cimGroupId}"
            )
            // Waiting-room info is acted on only while the join status is still waiting room, so a
            // late notification after admission does not rejoin the waiting-room channel.
            if (joinStatus == JoinStatusType.JOIN_STATUS_WAITINGROOM && info != null) {
                setConfChatStrategy(info.imType)
                joinWaitingRoomChannel(info)
            }
        }

        override fun onWaitingRoomDynamicInfoNotify(info: WaitingRoomDynamicInfo?) {
            HCLog.info(
                TAG,
                " onWaitingRoomDynamicInfoNotify, waitingRoomIMGroupId: ${info?.dynamicIMGroupId}, cimGroupId:${info?.cimGroupId}"
            )
            // Dynamic waiting-room info joins with no join-status check, unlike
            // onWaitingRoomInfoNotify.
            info?.let {
                setConfChatStrategy(it.imType)
                joinChatChannel(it)
            }
        }
    }

    private val confCtrlNotifyCallback: ConfCtrlNotifyCallback =
        object : ConfCtrlNotifyCallback() {
            override fun onSubConfListInBreakoutConfNotify(conf: ConfInfoInBreakoutConf?) {
                HCLog.info(
                    TAG,
                    " onSubConfListInBreakoutConfNotify, broadcastIMGroupID = ${conf?.broadcastIMGroupID}"
                )
                // Broadcast joining does not reselect the strategy; it uses whichever one an
                // earlier callback chose, or only logs if none is set.
                conf?.let {
                    joinBroadcastChannel(it)
                }
            }
        }

    init {
        // When chat is not needed, no callbacks are registered, so the strategy is never set and
        // every delegating method just logs or returns its default.
        if (TupConfig.isNeedConfChat()) {
            // Listeners are attached before the SDK callbacks are registered, so any join that a
            // callback triggers already reports back to this object.
            confChatStrategyMap.forEach { (_: ConfIMType, confChatStrategy: ConfChatStrategy) ->
                confChatStrategy.setConfChatListener(this)
            }
            NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(mConfMgrNotifyCallback)
            NativeSDK.getConfCtrlApi().addConfCtrlNotifyCallback(confCtrlNotifyCallback)
            NativeSDK.getConfStateApi().addConfStateNotifyCallback(confStateNotifyCallback)
        }
    }

    private fun joinChatChannel(info: MeetingInfo) {
        // The error branch runs whenever the left side is null, which includes the case where no
        // strategy is set.
        confChatStrategy?.joinChatChannel(info) ?: HCLog.error(
            TAG,
            " join ChatChannel error, confChat is null!"
        )
    }

    private fun joinWaitingRoomChannel(info: WaitingRoomInfo) {
        confChatStrategy?.joinWaitingRoomChannel(info) ?: HCLog.error(
            TAG,
            " join waitingRoom ChatChannel error, confChat is null!"
        )
    }

    private fun joinChatChannel(info: WaitingRoomDynamicInfo) {
        confChatStrategy?.joinChatChannel(info) ?: HCLog.error(
            TAG,
            " join waitingRoomDynamic ChatChannel error, confChat is null!"
        )
    }

    private fun joinBroadcastChannel(conf: ConfInfoInBreakoutConf) {
        confChatStrategy?.joinBroadcastChannel(conf) ?: HCLog.error(
            TAG,
            " joinBroadcastChannel error, confChat is null!"
        )
    }

    private fun leaveBroadcastChannel() {
        confChatStrategy?.onLeaveBroadcastChannel() ?: HCLog.error(
            TAG,
            " leaveBroadcastChannel error, confChat is null!"
        )
    }

    /**
     * A type missing from the map, i.e. neither CIM nor RTM, sets the strategy to null, and later
     * calls then only log.
     */
    private fun setConfChatStrategy(type: ConfIMType) {
        HCLog.info(TAG, " setConfChat: $type")
        confChatStrategy = confChatStrategyMap[type]
    }

    /**
     * Null listeners and listeners already present are ignored, so each observer is notified once
     * per event.
     */
    fun addConfMessageObserver(listener: ChatMessageListener?) {
        HCLog.info(TAG, " addConfMessageObserver: $listener")
        listener?.let {
            if (!confChatObserver.contains(listener)) {
                confChatObserver.add(listener)
            }
        }
    }

    /**
     * Returns null when no strategy is active.
     */
    fun getChannelInfoMap(): MutableList<GroupInfo>? {
        return confChatStrategy?.getChannelInfoMap()
    }

    /**
     * With no strategy, this logs and returns 0L.
     */
    fun getChannelLastMsgId(channelId: String): Long {
        confChatStrategy ?: HCLog.error(TAG, " getChannelLastMsgId error, confChat is null!")
        return confChatStrategy?.getChannelLastMsgId(channelId) ?: 0L
    }

    /**
     * Reports RTM for any non-CIM state, including when no strategy is active.
     */
    fun getCurrentChatIMType(): ConfIMType {
        return if (confChatStrategy is CIMConfChatStrategy) {
            ConfIMType.CONF_IM_TYPE_CIM
        } else {
            ConfIMType.CONF_IM_TYPE_RTM
        }
    }

    /**
     * Clearing the strategy makes every later call log errors until a conference callback selects
     * one again.
     */
    fun onLeaveChatGroups() {
        confChatStrategy?.onLeaveAllChannel()
        confChatStrategy = null
    }

    /**
     * All three notifications are posted to the main thread and forwarded to each observer in the
     * order they were added.
     */
    override fun onReQueryChatMessageNotify(channelId: String) {
        HwmContext.getInstance().runOnMainThread {
            confChatObserver.forEach { listener ->
                listener?.onReQueryChatMessageNotify(channelId)
            }
        }
    }

    override fun onReceiveAppNotify(info: AppNotifyInfo) {
        HwmContext.getInstance().runOnMainThread {
            confChatObserver.forEach { listener ->
                listener?.onReceiveAppNotify(info)
            }
        }
    }

    override fun <T : Any> onReceiveMessageNotify(message: T) {
        HwmContext.getInstance().runOnMainThread {
            confChatObserver.forEach { listener ->
                listener?.onReceiveMessageNotify(message)
            }
        }
    }

    /**
     * With no strategy the callback is never invoked; only an error is logged.
     */
    fun queryChatMessage(info: HWMQueryChatMsgInfo, callback: IMCallback) {
        confChatStrategy?.queryChatMessage(info, callback) ?: HCLog.error(
            TAG,
            " queryChatMessage error, confChat is null!"
        )
    }

    /**
     * With no strategy, the input info is returned unchanged and the callback is not invoked.
     */
    fun resendChatMessage(info: HWMSendChatMsgInfo, callback: IMCallback): HWMSendChatMsgInfo {
        confChatStrategy ?: HCLog.error(TAG, " resendChatMessage error, confChat is null!")
        return confChatStrategy?.resendChatMessage(info, callback) ?: info
    }

    fun sendChatMessage(info: HWMSendChatMsgInfo, callback: IMCallback): HWMSendChatMsgInfo {
        confChatStrategy ?: HCLog.error(TAG, " sendChatMessage error, confChat is null!")
        return confChatStrategy?.sendChatMessage(info, callback) ?: info
    }

    /**
     * Blank names are dropped, and the name is also lost if no strategy is active yet.
     */
    fun setSenderName(name: String) {
        if (!name.isBlank()) {
            confChatStrategy?.setSenderName(name)
        }
    }

    /**
     * Builds an IM-SDK ChatInfo from a native conference message, field by field.
     */
    fun transToChatInfo(info: ConfMessageInfo): ChatInfo {
        val chatInfo = ChatInfo()
        chatInfo.msgId = info.msgId
        chatInfo.userAccount = info.senderUserUuid
        // The content-type enum's numeric value is narrowed to a short.
        chatInfo.chatContentType = info.contentType.value.toShort()
        // Channel ids are numeric; anything unparsable maps to group 0.
        chatInfo.groupId = info.channelId?.toLongOrDefault(0L) ?: 0L
        chatInfo.content = info.content
        chatInfo.serverSendTime = info.serverSendTime
        // A missing options object counts as not private, giving 0.
        chatInfo.isPrivateChat = if (info.options?.isPrivate == true) 1.toByte() else 0.toByte()
        // msgExt is always this fixed JSON object carrying only senderDeviceType set to 1.
        chatInfo.msgExt =
            JSONObject().put("senderDeviceType", 1.toByte()).toString()
        chatInfo.senderName = info.senderName
        return chatInfo
    }
}
